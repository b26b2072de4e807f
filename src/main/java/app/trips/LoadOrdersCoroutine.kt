/*
 * Reloads the admin order list for the current status filter, setting isLoading around the request
 * and storing either the returned page in orders or the failure message in error.
 */
package app.trips

internal class LoadOrdersCoroutine(
    private val viewModel: AdminViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, error = null)
        viewModel.adminRepository.getAdminOrders(viewModel.uiState.value.statusFilter)
            .onSuccess { page ->
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, orders = page)
            }
            .onFailure { throwable ->
                viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = throwable.message)
            }
    }
}
