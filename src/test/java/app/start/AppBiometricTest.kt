/*
 * Robolectric UI tests for biometric unlock and sign-in on MainActivity on a 360×780 dp screen.
 * The host rule seeds the device before the activity starts: biometrics are reported available,
 * the PIN 2580 is saved and the biometric_enabled preference is set. The app therefore opens on
 * the PIN screen and raises the system prompt without a tap. promptShown waits for that prompt and
 * logs its title. Each test then cancels the prompt or reports success through the shadow, and
 * checks where the app lands. The printed semantics trees are for inspection only and assert
 * nothing.
 */
package app.start

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import com.ixvelor.plants.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import testhost.StubServerRule
import testhost.passSplash

/**
 * A device with a fingerprint enrolled and, from an earlier sign-in, a PIN with biometrics switched
 * on; the host answers the system prompt (cancel, success).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppBiometricTest {
    /**
     * Order 0 makes this the outer rule around the compose rule that launches MainActivity, so
     * whatever this setup writes is in place when the activity starts.
     */
    @get:Rule(order = 0) val host = StubServerRule {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Tells the Robolectric shadow of the system BiometricManager that authentication is
        // possible on this device.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        SecureTokenStore(app).apply {
            savePin("2580")
            // Writes the flag straight into the store's preferences, as if biometrics had been
            // switched on at an earlier sign-in.
            prefs.edit().putBoolean("biometric_enabled", true).apply()
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun promptShown() {
        // Polls for up to 10 seconds for a current prompt; waitUntil throws on timeout, which is
        // what makes the !! on the next line hold.
        compose.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        println("[biometric] prompt: " + ShadowBiometricPrompt.getCurrentPrompt()!!.title)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun unlockOpensThePromptAndAFingerprintLeadsHome() {
        compose.passSplash("Введите PIN-код")
        promptShown()
        // Cancelling the automatic prompt leaves the PIN screen up, so its biometric button can be
        // tried next.
        ShadowBiometricPrompt.cancelCurrentSession()
        println("[unlock] with biometrics:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        // Only this tap can open the second prompt, so the next promptShown proves the button
        // works.
        compose.onNodeWithContentDescription("Войти по биометрии").performClick()
        promptShown()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A successful fingerprint must carry the user past the PIN screen to home, with the PIN
        // title gone.
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        compose.onNodeWithText("Введите PIN-код").assertDoesNotExist()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    /** The session has ended (no tokens kept), so the biometric sign-in finds none to resume. */
    fun signInScreenOffersBiometricsButAnEndedSessionHasNoneToResume() {
        compose.passSplash("Введите PIN-код")
        promptShown()
        ShadowBiometricPrompt.cancelCurrentSession()
        "2580".forEach { compose.onNodeWithText(it.toString()).performClick() }
        // The seeded PIN 2580, typed on the keypad after the prompt was cancelled, unlocks to
        // home.
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти по биометрии"), 10_000)
        println("[login] with biometrics:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        // The biometric option is shown because the flag is still set; the successful fingerprint
        // must then end in the authorisation error awaited below.
        compose.onNodeWithText("Войти по биометрии").performClick()
        promptShown()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitUntilAtLeastOneExists(hasText("Ошибка авторизации"), 10_000)
    }
}
