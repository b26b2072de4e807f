/*
 * Logs in with the email and password from the state captured at construction, and shows loading
 * while the repository call runs. It then stores either the user or the failure message.
 */
package app.auth.ui

class LoadUserAction(
    private val viewModel: AuthViewModel,
    private val state: AuthUiState
) {
    suspend operator fun invoke() {
        // This starts from the captured snapshot, so changes made to `_uiState` after construction
        // are overwritten here.
        viewModel._uiState.value = state.copy(isLoading = true, error = null)
        val result = viewModel.authRepository.login(state.email, state.password)
        result.apply {
            // The handlers copy the current `_uiState`, not the snapshot, so they keep any changes
            // made during login.
            onSuccess { user ->
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isLoading = false,
                    user = user,
                    // PIN setup is needed when no PIN hash is stored
                    requiresPinSetup = viewModel.tokenManager.prefs.getString("pin_hash", null) == null
                )
            }
            onFailure { exception ->
                viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, error = exception.message)
            }
        }
    }
}
