/*
 * Keeps auth tokens, a PIN hash with its salt, and the biometric flag in
 * EncryptedSharedPreferences. PINs are stored as hex PBKDF2 hashes with a random per-PIN salt, and
 * verifyPin upgrades unsalted SHA-256 hashes when they match.
 */
package app.auth

import G.b0_2
import G.d
import G.j
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.core.content.edit
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class SecureTokenStore(context: Context) {
    // Ключ для шифрования
    private val masterKey = b0_2(context)
        .also { it.j() }
        .d()

    // Зашифрованное хранилище как обычный SharedPreferences
    val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "ixvelor_secure_prefs",
        masterKey,
        PrefKeyEncryptionScheme.AES256_SIV,
        PrefValueEncryptionScheme.AES256_GCM
    )

    fun saveTokens(accessToken: String, refreshToken: String) {
        prefs.edit {
            putString("access_token", accessToken)
            putString("refresh_token", refreshToken)
        }
    }

    fun hasAccessToken(): Boolean =
        prefs.getString("access_token", null) != null

    val isLoggedIn: Boolean get() = hasAccessToken()

    fun clearTokens() {
        prefs.edit {
            remove("access_token")
            remove("refresh_token")
        }
    }

    fun savePin(pin: String) {
        // 16 random bytes become a 32-character hex string; hash and salt are written together in
        // one edit.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        prefs.edit { putString("pin_hash", hashPin(pin, salt))
            putString("pin_salt", salt.joinToString("") { "%02x".format(it) }) }
    }

    fun verifyPin(pin: String): Boolean {
        val savedHash = prefs.getString("pin_hash", null) ?: return false
        val savedSalt = prefs.getString("pin_salt", null)
        if (savedSalt == null) {
            // No salt means an unsalted hash, so the PIN is compared with the SHA-256 of the
            // prefixed PIN. On a match it is re-saved through savePin, so later checks use PBKDF2.
            val legacyHash = MessageDigest.getInstance("SHA-256")
                .digest("ixvelor_pin_v1:$pin".toByteArray())
                .joinToString("") { "%02x".format(it) }
            if (savedHash == legacyHash) {
                savePin(pin)
                return true
            }
            return false
        }
        // Hex pairs decode back to bytes; for example "ff" gives 255, which toByte turns into -1.
        val salt = savedSalt.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val hash = hashPin(pin, salt)
        return savedHash == hash
    }

    fun clearPin() {
        // Clearing the PIN also removes both tokens and turns biometric login off.
        clearTokens()
        prefs.edit { remove("pin_hash");  remove("pin_salt")}
        prefs.edit { putBoolean("biometric_enabled", false) }
    }

    companion object {
        fun hashPin(pin: String, salt: ByteArray): String {
            // 120,000 iterations of HMAC-SHA256 give 256 bits, so the result is 64 hex characters;
            // %02x prints a negative byte such as -1 as ff.
            val spec = PBEKeySpec(pin.toCharArray(), salt, 120_000, 256)
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            val hash = factory.generateSecret(spec).encoded
            return hash.joinToString("") { "%02x".format(it) }
        }
    }
}
