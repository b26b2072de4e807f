/*
 * Toggles the product's favorite status in the repository and copies the returned flag into the
 * loaded product. It then moves the shared favorite count one step in the matching direction. A
 * failed result changes nothing.
 */
package app.ui.characteristics

internal suspend fun ProductDetailViewModel.refreshFavoriteState() {
    val result = favoriteRepository.toggleFavorite(productId)
    result.onSuccess { isFavorite ->
        val product = mutableUiState.value.product
        if (product != null) {
            mutableUiState.value =
                mutableUiState.value.copy(
                    product = product.copy(isFavorited = isFavorite),
                )
        }
        val delta = if (isFavorite) 1 else -1
        favoriteCountProvider.changeCount(delta)
    }
}
