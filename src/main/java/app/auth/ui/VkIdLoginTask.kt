package app.auth.ui

import app.pkce.PkceParams

/** Вход по коду VK ID: код, устройство и PKCE этой попытки уходят на сервер. */
class VkIdLoginTask(
    private val viewModel: AuthViewModel,
    private val code: String,
    private val deviceId: String,
    private val pkce: PkceParams,
) {
    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, error = null)
        val result = viewModel.authRepository.vkIdLogin(code, pkce.codeVerifier, pkce.state, deviceId)
        // The next attempt needs a fresh state and verifier.
        viewModel.generatePkceParams()
        viewModel.onLoginResult(result)
    }
}
