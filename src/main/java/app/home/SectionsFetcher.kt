/*
 * Loads the home sections from the plant repository and writes the outcome to the view model
 * state.
 */
package app.home

internal class SectionsFetcher(private val silent: Boolean, private val viewModel: HomeViewModel) {
    suspend fun fetch() {
        // In silent mode the current screen stays visible: no loading state is shown and a failure
        // leaves the existing state untouched, while a success still replaces it.
        if (!silent) {
            viewModel.uiState.value = HomeUiState(isLoading = true)
        }
        viewModel.plantRepository.loadHomeSections().fold(
            onSuccess = { sections ->
                viewModel.uiState.value = HomeUiState(
                    isLoading = false,
                    sections = sections,
                )
            },
            onFailure = { error ->
                if (!silent) {
                    // Falls back to a generic text when the exception has no message.
                    viewModel.uiState.value = HomeUiState(
                        isLoading = false,
                        error = error.message ?: "Ошибка",
                    )
                }
            },
        )
    }
}
