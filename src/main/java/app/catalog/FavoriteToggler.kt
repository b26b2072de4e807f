/*
 * Toggles one product's favorite flag through the repository and, on success, writes the returned
 * flag into that product's card and moves the shared favorite count by one in the matching
 * direction; a failed toggle changes nothing.
 */
package app.catalog

class FavoriteToggler(
    private val viewModel: ProductCatalogViewModel,
    private val productId: Int,
) {
    suspend operator fun invoke() {
        val result = viewModel.favoriteRepository.toggleFavorite(productId)
        if (result.isSuccess) {
            val isFavorite = result.getOrThrow()
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                products = viewModel.mutableState.value.products.map { product ->
                    if (product.id == productId) product.copy(isFavorited = isFavorite) else product
                }
            )
            viewModel.favoriteCountProvider.changeCount(if (isFavorite) 1 else -1)
        }
    }
}
