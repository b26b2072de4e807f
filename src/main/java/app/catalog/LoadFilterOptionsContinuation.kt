/*
 * Loads filter options for the category and sort of the given snapshot and merges the result into
 * the view model's current state.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope

class LoadFilterOptionsContinuation(
    private val viewModel: ProductCatalogViewModel,
    private val state: CatalogUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request uses the captured snapshot, but both outcomes copy the state read at
        // completion, so changes made meanwhile are kept.
        viewModel.productRepository.loadProductFilters(state.selectedCategory, state.selectedSort).fold(
            onSuccess = { filters ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    filterOptions = filters,
                    isFilterOptionsLoading = false,
                )
            },
            onFailure = { e ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    isFilterOptionsLoading = false,
                    filterOptionsError = e.message
                        ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0444\u0438\u043b\u044c\u0442\u0440\u044b",
                )
            },
        )
    }
}
