package login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.catalog.ui.CheckoutScreens
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Restart lambda of LoginScreen. */
class y_2(
    private val onLoginSuccess: () -> Any?,
    private val onNavigateToPinSetup: () -> Any?,
    private val onNavigateToRegister: () -> Any?,
    private val onNavigateToForgotPassword: () -> Any?,
    private val onBack: () -> Any?,
    private val viewModel: LoginViewModel?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = CheckoutScreens.LoginScreen(
        onLoginSuccess, onNavigateToPinSetup, onNavigateToRegister, onNavigateToForgotPassword, onBack, viewModel,
        composer, X.d_2.X(changed or 1),
    )
}

/**
 * LoginScreen's effect, keyed on the signed-in user: once there is one, on to the PIN setup while the
 * account has no PIN yet, else the sign-in is done.
 */
class z_2(
    private val onNavigateToPinSetup: () -> Any?,
    private val onLoginSuccess: () -> Any?,
    private val state: State<LoginUiState>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = state.value
        if (uiState.user != null) {
            if (uiState.requiresPinSetup) onNavigateToPinSetup() else onLoginSuccess()
        }
    }
}
