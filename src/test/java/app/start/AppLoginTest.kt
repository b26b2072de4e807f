/*
 * Walks a fresh install through sign-in from the profile tab, through PIN setup and back out. Only
 * biometric availability is seeded: no PIN and no session. The single test moves in stages, each
 * of which waits on a visible label. First the fields are submitted empty, then a wrong password
 * and then the right one are tried. Next comes a PIN mismatch that restarts creation, then the
 * biometric offer is declined, and finally the profile signs out. type taps keypad digits by their
 * text, so each digit must match exactly one node on the PIN screen.
 */
package app.start

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import com.ixvelor.plants.MainActivity
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.passSplash

/**
 * Sign-in from the profile tab: empty fields and a wrong password show their errors, the first
 * sign-in asks for a PIN (a mismatch starts over) and offers biometrics, then the profile shows the
 * user and signs out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppLoginTest {
    /**
     * The outer rule only reports biometrics available; with nothing else seeded, the app starts
     * signed out and without a PIN.
     */
    @get:Rule(order = 0) val host = StubServerRule {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Taps one keypad key per character; onNodeWithText fails if a digit's text appears on more
     * than one node.
     */
    private fun type(pin: String) = pin.forEach { compose.onNodeWithText(it.toString()).performClick() }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun signInSetsUpThePinAndTheProfileSignsOut() {
        // With no PIN saved, the splash gives way straight to home instead of an unlock screen.
        compose.passSplash("Главная")
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Забыли пароль?"), 10_000)
        println("[login] sign-in screen:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        // Submitting with both fields empty must show the e-mail error before anything is typed.
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Введите email"), 5_000)
        // Editable fields in tree order: index 0 is the e-mail field and index 1 the password
        // field.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("maria@example.com")
        fields[1].performTextInput("wrong-password")
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Неверный email или пароль"), 10_000)
        // The fields are queried again after the error, and only the password is cleared and
        // retyped, this time with the one the stub server accepts for this e-mail.
        compose.onAllNodes(hasSetTextAction())[1].let { it.performTextClearance(); it.performTextInput("plants2024") }
        compose.onNodeWithText("Войти").performClick()

        compose.waitUntilAtLeastOneExists(hasText("Создайте PIN-код"), 10_000)
        type("1234")
        compose.waitUntilAtLeastOneExists(hasText("Повторите PIN-код"), 10_000)
        // A different second entry rejects the pair and returns to the create step, which is why
        // 2580 is then entered twice.
        type("4321")
        compose.waitUntilAtLeastOneExists(hasText("PIN-коды не совпадают, попробуйте ещё раз"), 10_000)
        type("2580")
        compose.waitUntilAtLeastOneExists(hasText("Повторите PIN-код"), 10_000)
        type("2580")
        // With the shadow reporting biometrics available, the finished PIN setup leads to the
        // biometric offer.
        compose.waitUntilAtLeastOneExists(hasText("Вход по биометрии"), 10_000)
        // Declining the offer finishes setup and returns to home.
        compose.onNodeWithText("Не сейчас").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)

        compose.onNodeWithText("Профиль").performClick()
        // The profile now shows the signed-in e-mail.
        compose.waitUntilAtLeastOneExists(hasText("maria@example.com"), 10_000)
        println("[login] profile:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        compose.onNodeWithText("Выйти").performClick()
        // Signing out brings back the sign-in button, and the e-mail must be gone.
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
        compose.onNodeWithText("maria@example.com").assertDoesNotExist()
    }
}
