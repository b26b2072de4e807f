/*
 * Drives SettingsViewModel's push switch against a signed-in Backend, after registering a device
 * token through PushTokenRepository, and reads the server's store to see each switch take effect.
 * Switching off must clear user 2's token list and set the profile's pushEnabled to false.
 * Switching on must restore both, and a fresh AppSettings must then read pushEnabled as true.
 */
package app.settings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.BiometricAuthenticator
import app.auth2.ProblemReporter
import app.push.PushTokenRepository
import app.settings2.SettingsToggleCallback
import app.settings2.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend
import testhost.untilMain

/** The push switch keeps the device setting, the profile and the server's token in step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSwitchTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val b = Backend()

    @After
    fun close() = b.close()

    @Test
    fun pushSwitchUnregistersAndRegistersTheToken() {
        b.signIn("maria@example.com", "plants2024")
        val push = PushTokenRepository(b.api)
        runBlocking { push.registerToken("device-token-1") }
        val vm = SettingsViewModel(AppSettings(app), b.tokens, BiometricAuthenticator(app, b.tokens), b.auth, ProblemReporter(b.api), push, app)
        // As a lambda it re-reads the store on each call, and orEmpty turns a user with no token
        // list into an empty one.
        val tokens = { b.server.store.pushTokens[2].orEmpty() }
        assertTrue("device-token-1" in tokens())

        SettingsToggleCallback(vm, 0).invoke(false)
        // The wait covers both the token list and the profile flag, since both must change before
        // the state counts as switched off.
        untilMain { tokens().isEmpty() && b.server.store.users[2]?.dto?.profile?.pushEnabled == false }
        SettingsToggleCallback(vm, 0).invoke(true)
        untilMain { "device-token-1" in tokens() && b.server.store.users[2]?.dto?.profile?.pushEnabled == true }
        assertTrue(runBlocking { AppSettings(app).pushEnabled.first() })
    }
}
