/*
 * Screen state for the favorites list; the defaults describe the initial loading phase.
 */
package app.favorites

import com.ixvelor.plants.domain.model.Favorite

data class FavoritesUiState(
    val isLoading: Boolean = true,
    val favorites: List<Favorite> = emptyList(),
    val error: String? = null,
    val requiresLogin: Boolean = false
)
