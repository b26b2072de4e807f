package screens

import androidx.compose.runtime.Composer
import app.auth.ui.ForgotPasswordCodeStep
import app.auth.ui.ForgotPasswordDoneStep
import app.auth.ui.ForgotPasswordEmailStep
import app.auth.ui.ForgotPasswordUiState
import app.auth.ui.RecoveryViewModel
import X.invokeComposable

/**
 * The password recovery's three steps (email, code and new password, done) as the ForgotPasswordScreen
 * draws them, each with the composer handed in.
 */
object WizardScreens {
    @JvmStatic
    fun StartStep(state: ForgotPasswordUiState, viewModel: RecoveryViewModel, composer: Composer, changed: Int) =
        composer.invokeComposable { ForgotPasswordEmailStep(state, viewModel) }

    @JvmStatic
    fun DetailsStep(state: ForgotPasswordUiState, viewModel: RecoveryViewModel, composer: Composer, changed: Int) =
        composer.invokeComposable { ForgotPasswordCodeStep(state, viewModel) }

    /** The done step, without an error. */
    @JvmStatic
    fun DoneStep(onDone: () -> Unit, composer: Composer, changed: Int) =
        composer.invokeComposable { ForgotPasswordDoneStep(null, onDone) }
}
