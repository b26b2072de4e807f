package accountflow

import androidx.compose.runtime.Composer
import app.settings2.AuthViewModel
import app.settings2.PasswordChangeUiState
import app.settingsui.PasswordChangeCodeStep
import app.settingsui.PasswordChangeDoneStep
import app.settingsui.PasswordChangeEnterStep
import X.invokeComposable

/**
 * The password change's three steps (new password, code, done) as the PasswordChangeScreen draws them,
 * each with the composer handed in.
 */
object AccountFlowScreens {
    @JvmStatic
    fun StartStep(state: PasswordChangeUiState, viewModel: AuthViewModel, composer: Composer, changed: Int) =
        composer.invokeComposable { PasswordChangeEnterStep(state, viewModel) }

    @JvmStatic
    fun DetailsStep(state: PasswordChangeUiState, viewModel: AuthViewModel, composer: Composer, changed: Int) =
        composer.invokeComposable { PasswordChangeCodeStep(state, viewModel) }

    @JvmStatic
    fun DoneStep(onDone: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable { PasswordChangeDoneStep(null, onDone) }
}
