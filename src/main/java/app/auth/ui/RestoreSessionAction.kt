/*
 * Confirms registration for `id` with the code from the captured state. It then stores the user
 * and whether a PIN still needs setting up, or the error message.
 */
package app.auth.ui

class RestoreSessionAction(
    private val viewModel: AuthViewModel,
    private val state: AuthUiState,
    private val id: String
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = state.copy(isLoading = true, error = null)
        // `state.code` holds whatever `AuthInputHandler` kind 5 last accepted, which is at most 6
        // digits.
        val result = viewModel.authRepository.confirmRegister(id, state.code)
        result.onSuccess { user ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false,
                user = user,
                // PIN setup is needed when no PIN hash is stored
                requiresPinSetup = viewModel.tokenManager.prefs.getString("pin_hash", null) == null
            )
        }.onFailure { ex ->
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, error = ex.message)
        }
    }
}
