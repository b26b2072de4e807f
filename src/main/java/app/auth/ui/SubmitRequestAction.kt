/*
 * Sends the three consent booleans for `id` to `vkIdConsent` and hands the result to
 * `onLoginResult`.
 */
package app.auth.ui

class SubmitRequestAction(
    private val viewModel: AuthViewModel,
    private val id: String,
    private val iters: Boolean,
    private val interval: Boolean,
    private val state: Boolean
) {
    suspend operator fun invoke() {
        // `pendingConsent` is cleared before the call, and the copy starts from the current state,
        // not from a snapshot.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = true,
            error = null,
            pendingConsent = null
        )
        val result = viewModel.authRepository.vkIdConsent(id, iters, interval, state)
        viewModel.onLoginResult(result)
    }
}
