/*
 * Starts MainActivity for a customer who is already signed in and has the PIN 2580 stored, and
 * checks that the unlock keypad shows in place of home. The order-0 rule's setup signs in and
 * saves the PIN through SecureTokenStore before the order-1 rule launches the activity. type
 * presses keypad keys by their digit text. One test enters a wrong PIN and then the right one; the
 * other signs out from the unlock screen.
 */
package app.start

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testhost.StubServerRule
import testhost.passSplash
import testhost.signedIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start of a signed-in customer with a PIN saved beforehand: unlock instead of home, and home
 * after the right PIN or after signing out. A phone-sized screen, so the whole keypad fits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppUnlockTest {
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        host.signedIn()
        SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).savePin("2580")
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Each character is clicked as the node with exactly that text, so pin may hold only
     * characters that appear as keys.
     */
    private fun type(pin: String) = pin.forEach { compose.onNodeWithText(it.toString()).performClick() }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun savedPinShowsUnlockAndTheRightPinLeadsHome() {
        compose.passSplash("Введите PIN-код")
        compose.onNodeWithText("Главная").assertDoesNotExist()
        println("[start] with a saved PIN:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        type("1111")
        // 1111 differs from the stored 2580, so the error must show, and the keypad must still
        // accept the next entry.
        compose.waitUntilAtLeastOneExists(hasText("Неверный PIN-код"), 10_000)
        type("2580")
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        compose.onNodeWithText("Введите PIN-код").assertDoesNotExist()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun forgottenPinSignsOut() {
        compose.passSplash("Введите PIN-код")
        compose.onNodeWithText("Забыли PIN? Выйти из аккаунта").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        compose.onNodeWithText("Профиль").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
        // A fresh SecureTokenStore reads the same storage; false for the saved PIN shows that
        // signing out removed or replaced it.
        assertFalse(SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).verifyPin("2580"))
    }
}
