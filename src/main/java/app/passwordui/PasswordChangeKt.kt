/*
 * Draws the password change page's current step and its two password fields, each inside the
 * composer handed in through invokeComposable. The step in PasswordChangeUiState picks what is
 * drawn. The fields write back through viewModel.edit with a modified copy of the state.
 */
package app.passwordui

import X.invokeComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.settings2.AuthViewModel
import app.settings2.PasswordChangeStep
import app.settings2.PasswordChangeUiState
import app.settingsui.PasswordChangeCodeStep
import app.settingsui.PasswordChangeEnterStep

/** The password change page's pieces with the composer handed in; SettingsSectionWrapper restarts them. */
object PasswordChangeKt {
    /** The step in progress: the new password, then the code from the e-mail, then «Пароль изменён». */
    @JvmStatic
    fun PasswordChangeContent(viewModel: AuthViewModel, state: PasswordChangeUiState, composer: Composer, changed: Int) =
        composer.invokeComposable {
            // Only state.step picks the content; the other fields are passed through whole.
            when (state.step) {
                PasswordChangeStep.ENTER_PASSWORD -> PasswordChangeEnterStep(state, viewModel)
                PasswordChangeStep.ENTER_CODE -> PasswordChangeCodeStep(state, viewModel)
                // The DONE step shows just a text and offers no action.
                PasswordChangeStep.DONE -> Text("Пароль изменён")
            }
        }

    /** The new password, twice. */
    @JvmStatic
    fun PasswordChangeFields(viewModel: AuthViewModel, state: PasswordChangeUiState, composer: Composer, changed: Int) =
        composer.invokeComposable {
            // Each keystroke copies the state with the new value and clears error, so an old
            // message goes away as soon as the user types. The visual transformation only masks
            // what is shown; the state holds the plain text.
            OutlinedTextField(state.newPassword, { viewModel.edit(state.copy(newPassword = it, error = null)) },
                Modifier.fillMaxWidth(), label = { Text("Новый пароль") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation())
            // The confirmation is stored on its own, and nothing here compares it with
            // newPassword.
            OutlinedTextField(state.confirmPassword, { viewModel.edit(state.copy(confirmPassword = it, error = null)) },
                Modifier.fillMaxWidth(), label = { Text("Повторите пароль") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation())
        }
}
