/*
 * Checks login rules against a Backend test server, closed after each test. The login form check
 * is a pure function. The view model test recomputes the PKCE challenge from the verifier and
 * shows that a new attempt replaces every value. The PIN change test traces ChangePinViewModel
 * digit by digit through its steps and reads the stored PIN back.
 */
package app.auth

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.auth.ui.AuthViewModel
import app.auth.ui.loginFormError
import app.auth3.ChangePinViewModel
import app.auth3.PinChangeStep
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = Backend()

    @After
    fun stop() = backend.close()

    @Test
    fun signInFormNeedsBothFields() {
        // A blank email counts as missing, and the email is checked before the password.
        assertEquals("Введите email", loginFormError(" ", "secret"))
        assertEquals("Введите пароль", loginFormError("maria@example.com", ""))
        assertNull(loginFormError("maria@example.com", "secret"))
    }

    @Test
    fun pkceChallengeIsTheHashOfTheVerifierAndEachAttemptGetsNewValues() {
        val vm = AuthViewModel(backend.auth, BiometricAuthenticator(app, backend.tokens), backend.tokens, app)
        // The view model makes its PKCE values as soon as it is built.
        val first = vm.pkce!!
        assertEquals(86, first.codeVerifier.length)
        // Base64 of a 32-byte SHA-256 digest without padding is 43 characters, the same length as
        // the challenge.
        assertEquals(43, first.state.length)
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        // The challenge must equal the URL-safe, unpadded, unwrapped Base64 of the verifier's
        // SHA-256 digest.
        val expected = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(first.codeVerifier.toByteArray()), flags)
        assertEquals(expected, first.codeChallenge)
        // The screen gets the state and the challenge, never the verifier.
        assertEquals(first.state, vm.uiState.value.vkState)
        assertEquals(first.codeChallenge, vm.uiState.value.vkCodeChallenge)
        vm.generatePkceParams()
        assertNotEquals(first.codeVerifier, vm.pkce!!.codeVerifier)
        assertNotEquals(first.state, vm.pkce!!.state)
    }

    @Test
    fun changePinChecksTheCurrentPinThenTheNewOneTwice() {
        backend.tokens.savePin("2580")
        val vm = ChangePinViewModel(backend.tokens)
        "1111".forEach(vm::onDigit)
        assertEquals(PinChangeStep.OLD, vm.state.value.step)
        assertEquals("Неверный текущий PIN-код", vm.state.value.error)
        "2580".forEach(vm::onDigit)
        assertEquals(PinChangeStep.NEW_ENTER, vm.state.value.step)
        "1357".forEach(vm::onDigit)
        "1358".forEach(vm::onDigit)
        assertEquals(PinChangeStep.NEW_ENTER, vm.state.value.step)
        assertEquals("PIN-коды не совпадают, попробуйте ещё раз", vm.state.value.error)
        assertTrue(backend.tokens.verifyPin("2580"))
        "13".forEach(vm::onDigit)
        vm.onDigit('9')
        // Backspace removes the last digit, so 1, 3, 9, backspace, 5, 7 enters 1357.
        vm.onBackspace()
        "57".forEach(vm::onDigit)
        assertEquals(PinChangeStep.NEW_CONFIRM, vm.state.value.step)
        "1357".forEach(vm::onDigit)
        // A matching confirmation finishes the flow and replaces the stored PIN, so the old one no
        // longer verifies.
        assertTrue(vm.state.value.done)
        assertTrue(backend.tokens.verifyPin("1357"))
        assertFalse(backend.tokens.verifyPin("2580"))
    }
}
