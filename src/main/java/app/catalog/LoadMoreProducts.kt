/*
 * Appends the next page to the catalog list for the state snapshot it is given. It raises
 * isLoadingMore, fetches page currentPage + 1 from the cached page loader or from search, drops
 * the result if the selection changed meanwhile, and otherwise extends the snapshot's products and
 * recomputes hasMore.
 */
package app.catalog

class LoadMoreProducts(
    private val viewModel: ProductCatalogViewModel,
    private val request: CatalogUiState,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            isLoadingMore = true
        )

        val nextPage = request.currentPage + 1
        // Only an empty query with no category, sort or active filter counts as plain browsing; a
        // blank query is sent to search as null.
        val isBrowsing = request.searchQuery.isBlank() &&
            request.selectedCategory == null && request.selectedSort == null &&
            !request.filter.isActive
        val result = if (isBrowsing) {
            viewModel.productRepository.loadProductPage(page = nextPage, cache = true)
        } else {
            viewModel.productRepository.searchProducts(
                nextPage,
                request.searchQuery.takeIf { it.isNotBlank() },
                request.selectedCategory,
                request.selectedSort,
                request.filter,
            )
        }

        val current = viewModel.mutableState.value
        if (current.searchQuery != request.searchQuery ||
            current.selectedCategory != request.selectedCategory ||
            current.selectedSort != request.selectedSort ||
            current.filter != request.filter
        ) {
            // The selection changed while loading, so this page belongs to an older list.
            viewModel.mutableState.value = current.copy(isLoadingMore = false)
            return
        }

        if (result.isSuccess) {
            val resultPage = result.getOrThrow()
            val newProducts = resultPage.first
            val totalCount = resultPage.second
            // The page is added to the snapshot's list: with 40 loaded, 20 new and totalCount 75,
            // the list holds 60 and hasMore stays true.
            val updatedProducts = request.products + newProducts
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                products = updatedProducts,
                currentPage = nextPage,
                hasMore = updatedProducts.size < totalCount,
                isLoadingMore = false,
                totalCount = totalCount,
            )
        } else {
            // A failed page sets hasMore to false, so loadMore stays idle until a first-page load
            // recomputes it.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoadingMore = false,
                hasMore = false,
            )
        }
    }
}
