/*
 * Loads admin stats into the view model's state. It sets isLoading and clears the old error first,
 * then stores either stats or the failure message.
 */
package app.trips

class LoadAdminStatsJob(
    val viewModel: AdminStatsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true, error = null)
        // getOrThrow cannot throw here because isSuccess was checked just before.
        viewModel.adminRepository.getAdminStats().run { if (isSuccess) {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false, stats = getOrThrow())
        } else {
            viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false, error = exceptionOrNull()?.message)
        } }
    }
}
