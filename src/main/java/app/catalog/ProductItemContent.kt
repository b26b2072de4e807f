/*
 * Renders one product card per grid index and wires its callbacks. Tapping the card passes the
 * product to onAction, and the favorite callback dispatches a toggle. Quantity changes go straight
 * to the view model's setQuantity rather than through dispatch.
 */
package app.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ProductCard
import com.ixvelor.plants.domain.model.Product

class ProductItemContent(
    // Distinguishes the two product lists that share this item content.
    private val kind: Int,
    private val items: List<Any?>,
    private val onAction: (Product) -> Unit,
    private val viewModel: ProductCatalogViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                // The cast throws if the entry at index is not a Product. The index must lie
                // within items.
                val product = items[index] as Product
                ProductCard(product = product, onProductClick = { onAction(product) }, onFavoriteClick = { viewModel.dispatch(CatalogAction.ToggleFavorite(product)) }, onQuantityChange = { viewModel.setQuantity(product, it) })
            }

            else -> {
                val product = items[index] as Product
                ProductCard(product = product, onProductClick = { onAction(product) }, onFavoriteClick = { viewModel.dispatch(CatalogAction.ToggleFavorite(product)) }, onQuantityChange = { viewModel.setQuantity(product, it) })
            }
        }
    }
}
