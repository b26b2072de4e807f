/*
 * Immutable product screen state; the defaults mean loading, with no product or error and quantity
 * 1.
 */
package app.ui.characteristics

import com.ixvelor.plants.domain.model.Product

internal data class ProductDetailUiState(
    val isLoading: Boolean = true,
    val product: Product? = null,
    val error: String? = null,
    val addedToCart: Boolean = false,
    val quantity: Int = 1,
)
