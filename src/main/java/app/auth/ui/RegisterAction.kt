package app.auth.ui

import app.auth.model.Credentials

class RegisterAction(
    private val viewModel: AuthViewModel,
    private val name: String,
    private val surname: String,
    private val credentials: Credentials
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, error = null)
        val login = credentials.login
        val password = credentials.password
        val result = viewModel.authRepository.register(name, surname, login, password)
        // Runs after register returns, whatever the outcome, and before onLoginResult sees the
        // result.
        viewModel.generatePkceParams()
        viewModel.onLoginResult(result)
    }
}
