/*
 * Checks SecureTokenStore over Robolectric's application context. Tokens and a PIN written by one
 * instance must be read by a new one, and the raw preferences file must hold nothing readable. A
 * PIN hash stored without a salt must still be accepted, and it is then given a salt.
 * TestKeyStore.install runs before each test, ahead of any store being built, so the store has a
 * keystore for its master key.
 */
package app.auth

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.TestKeyStore
import java.security.KeyStore
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureTokenStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun keystore() = TestKeyStore.install()

    @Test
    fun tokensAreStoredEncryptedAndReadByANewStore() {
        SecureTokenStore(context).saveTokens("access-1", "refresh-1")
        val store = SecureTokenStore(context)
        assertTrue(store.isLoggedIn)
        // prefs is the store's decrypting view, so the plain refresh token comes back here.
        assertEquals("refresh-1", store.prefs.getString("refresh_token", null))
        // Opening the same file as plain SharedPreferences shows what is actually stored; no key
        // or value may contain the text "access".
        val onDisk = context.getSharedPreferences("ixvelor_secure_prefs", Context.MODE_PRIVATE).all
        assertFalse(onDisk.toString().contains("access"))
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        assertTrue(keyStore.containsAlias("_androidx_security_master_key_"))
        store.clearTokens()
        assertFalse(SecureTokenStore(context).hasAccessToken())
    }

    @Test
    fun pinIsCheckedAndALegacyHashIsRewrittenWithSalt() {
        val store = SecureTokenStore(context)
        store.savePin("1234")
        assertTrue(store.verifyPin("1234"))
        assertFalse(store.verifyPin("4321"))

        // An unsalted SHA-256 digest of a prefixed PIN, written as lowercase hex with two
        // characters per byte.
        val legacy = MessageDigest.getInstance("SHA-256").digest("ixvelor_pin_v1:5678".toByteArray())
            .joinToString("") { "%02x".format(it) }
        store.prefs.edit().putString("pin_hash", legacy).remove("pin_salt").commit()
        // Verifying against the unsalted hash succeeds and leaves a pin_salt behind; the second
        // check then passes against the salted form.
        assertTrue(store.verifyPin("5678"))
        assertNotNull(store.prefs.getString("pin_salt", null))
        assertTrue(store.verifyPin("5678"))

        store.clearPin()
        // Once cleared, no PIN verifies, including one that was accepted just before.
        assertFalse(store.verifyPin("5678"))
    }
}
