/*
 * Reloads the product list from page one with the current search, category, sort and filter. It
 * flags loading first and replaces the list on success.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope

class LoadProductsContinuation(
    private val viewModel: ProductCatalogViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableState.value
        viewModel.mutableState.value = state.copy(isLoading = true, currentPage = 1, hasMore = true, error = null)
        // A blank search query is sent as no query at all.
        val query = if (state.searchQuery.isBlank()) null else state.searchQuery
        viewModel.productRepository.searchProducts(1, query, state.selectedCategory, state.selectedSort, state.filter).fold(
            onSuccess = { (products, totalCount) ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    isLoading = false,
                    products = products,
                    totalCount = totalCount,
                    currentPage = 1,
                    hasMore = products.size < totalCount,
                    error = null,
                )
            },
            onFailure = { e ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false, error = e.message)
            },
        )
    }
}
