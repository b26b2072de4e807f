/*
 * Checks the messages shown when a password change or a password reset fails its form checks,
 * using AuthViewModel and RecoveryViewModel on a fresh Backend. Each check triggers the view
 * model's action through ActionInvoker with a kind number and reads back uiState.error for that
 * one attempt.
 */
package app.settings

import android.app.Application
import app.auth.ui.RecoveryViewModel
import app.settings2.AuthViewModel
import app.settings2.PasswordChangeStep
import app.settings2.PasswordChangeUiState
import app.ui.actions2.ActionInvoker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRulesTest {
    private val backend = Backend()

    @After
    fun stop() = backend.close()

    /**
     * Builds a fresh view model on each call, so each message comes from a state set only by this
     * edit.
     */
    private fun errorAfter(kind: Int, state: PasswordChangeUiState): String? {
        val vm = AuthViewModel(backend.auth)
        vm.edit(state)
        ActionInvoker(0, vm, AuthViewModel::class.java, "passwordChange", "passwordChange()V", 0, kind).invoke()
        return vm.uiState.value.error
    }

    @Test
    fun newPasswordIsLongEnoughAndRepeatedAndTheCodeHasSixDigits() {
        // The length is checked first, so a short pair that matches gets the length message.
        assertEquals("Пароль должен быть не короче 8 символов", errorAfter(27, PasswordChangeUiState(newPassword = "short", confirmPassword = "short")))
        // Both passwords are 11 characters, so they pass the length check and fail on the
        // mismatch.
        assertEquals("Пароли не совпадают", errorAfter(27, PasswordChangeUiState(newPassword = "garden-2025", confirmPassword = "garden-2026")))
        // A five-digit code in the code step breaks the six-digit rule.
        assertEquals("Введите 6-значный код из письма", errorAfter(25, PasswordChangeUiState(step = PasswordChangeStep.ENTER_CODE, code = "12345")))
    }

    @Test
    fun resetNeedsAnEmailThenASixDigitCodeAndARepeatedPassword() {
        // One view model is reused across the reset checks, so each step builds on the state left
        // by the step before.
        val vm = RecoveryViewModel(backend.auth)
        fun errorAfter(kind: Int): String? {
            ActionInvoker(0, vm, RecoveryViewModel::class.java, "reset", "reset()V", 0, kind).invoke()
            return vm.uiState.value.error
        }
        // An email of one space still counts as missing.
        vm.setEmail(" ")
        assertEquals("Введите email", errorAfter(14))
        // Only the first failing check is shown: the code before the passwords.
        vm.uiState.value = vm.uiState.value.copy(code = "12345", newPassword = "short", confirmPassword = "other")
        assertEquals("Введите 6-значный код из письма", errorAfter(13))
        vm.setCode("123456")
        // With the code now six digits, the five-character password is the first check to fail.
        assertEquals("Пароль должен быть не короче 8 символов", errorAfter(13))
        vm.setNewPassword("roses-2025")
        // The new password has 10 characters, enough for the length rule, so the different
        // confirmation now fails as a mismatch.
        assertEquals("Пароли не совпадают", errorAfter(13))
    }
}
