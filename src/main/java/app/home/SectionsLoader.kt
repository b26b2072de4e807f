/*
 * Shows cached home sections at once when they exist, then calls viewModel.setLoading with true if
 * a cache was found and false if not.
 */
package app.home

internal class SectionsLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        val cached = viewModel.plantRepository.loadCachedHomeSections()
        if (cached != null) {
            viewModel.uiState.value = HomeUiState(
                isLoading = false,
                sections = cached,
            )
            viewModel.setLoading(true)
        } else {
            viewModel.setLoading(false)
        }
    }
}
