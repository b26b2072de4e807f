/*
 * Asks the repository to resend the registration code for `phone`, and shows a fixed success text
 * or the failure message.
 */
package app.auth.ui

class ResendCodeAction(
    private val viewModel: AuthViewModel,
    private val state: AuthUiState,
    private val phone: String
) {
    suspend operator fun invoke() {
        // Clears both `error` and `successMessage`, so neither the old notice nor the old error
        // stays on screen during loading. This builds on the captured snapshot.
        viewModel._uiState.value = state.copy(isLoading = true, error = null, successMessage = null)
        val result = viewModel.authRepository.resendRegisterCode(phone)
        result.apply {
            // The handler ignores the success value and only sets the message.
            onSuccess {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    successMessage = "Код отправлен повторно"
                )
            }
            onFailure { exception ->
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, error = exception.message)
            }
        }
    }
}
