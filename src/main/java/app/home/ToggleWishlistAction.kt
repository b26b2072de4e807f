/*
 * Toggles a product's favorite status in the repository. On success it sets isFavorited to the
 * returned value for that product in every home section list. The favorite counter then moves by
 * +1 when the product became a favorite and by -1 when it was removed.
 */
package app.home

internal class ToggleWishlistAction(private val viewModel: HomeViewModel, private val productId: Int) {
    suspend fun run() {
        viewModel.favoriteRepository.toggleFavorite(productId).onSuccess { isFavorite ->
            viewModel.uiState.let {
                val state = it.value
                // When no sections are loaded, this return skips both the list update and the
                // counter change.
                val sections = state.sections ?: return@let
                it.value = state.copy(
                    sections = sections.copy(
                        slider = sections.slider.map {
                            if (it.id == productId) it.copy(isFavorited = isFavorite) else it
                        },
                        bestsellers = sections.bestsellers.map {
                            if (it.id == productId) it.copy(isFavorited = isFavorite) else it
                        },
                        roses = sections.roses.map { if (it.id == productId) it.copy(isFavorited = isFavorite) else it },
                        seedlings = sections.seedlings.map {
                            if (it.id == productId) it.copy(isFavorited = isFavorite) else it
                        },
                        shrubs = sections.shrubs.map { if (it.id == productId) it.copy(isFavorited = isFavorite) else it },
                    ),
                )
                viewModel.favoriteCounter.changeCount(if (!isFavorite) -1 else 1)
            }
        }
    }
}
