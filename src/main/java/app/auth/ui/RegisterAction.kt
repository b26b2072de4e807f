/*
 * Calls `vkIdLogin` with the name, the surname and two fields of the PKCE params, then passes the
 * result to the view model's `onLoginResult`.
 */
package app.auth.ui

import app.pkce.PkceParams

class RegisterAction(
    private val viewModel: AuthViewModel,
    private val name: String,
    private val surname: String,
    private val credentials: PkceParams
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, error = null)
        // The `codeVerifier` is sent as the login and the `state` as the password.
        val login = credentials.codeVerifier
        val password = credentials.state
        val result = viewModel.authRepository.vkIdLogin(name, login, password, surname)
        // Runs after vkIdLogin returns, whatever the outcome, and before onLoginResult sees the
        // result.
        viewModel.generatePkceParams()
        viewModel.onLoginResult(result)
    }
}
