/*
 * Submits the registration form from the captured state. On success the UI moves to the
 * `ENTER_CODE` step and keeps the returned token as `codeToken`. On failure loading stops and the
 * exception message is shown.
 */
package app.auth.ui

class SendCodeAction(
    private val viewModel: AuthViewModel,
    private val state: AuthUiState
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = state.copy(isLoading = true, error = null)
        // The form fields and the three consent flags go to the repository as they stand, with no
        // check in this method.
        val result = viewModel.authRepository.register(
            email = state.email,
            username = state.username,
            password = state.password,
            passwordConfirm = state.confirmPassword,
            acceptTerms = state.termsAccepted,
            acceptPersonalData = state.personalDataAccepted,
            acceptEmailMarketing = state.emailMarketingAccepted
        )
        // The success value is stored as `codeToken`, and `successMessage` tells the user that the
        // confirmation code went to their email.
        result.onSuccess { token ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false,
                authStep = AuthStep.ENTER_CODE,
                codeToken = token,
                successMessage = "Код подтверждения отправлен на вашу почту"
            )
        }.onFailure { exception ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false,
                error = exception.message
            )
        }
    }
}
