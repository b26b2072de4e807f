/*
 * Fetches the profile and stores the user. On any failure it sets a fixed error text.
 */
package app.auth.ui

class SignInAction(
    private val viewModel: AuthViewModel
) {
    suspend operator fun invoke() {
        // Unlike the other actions, this one neither sets nor clears `isLoading` or `error`.
        val result = viewModel.authRepository.fetchProfile()
        result.onSuccess { user ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                user = user
            )
        }.onFailure {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                error = "Ошибка авторизации"
            )
        }
    }
}
