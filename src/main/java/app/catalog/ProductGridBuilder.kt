/*
 * Adds product cards to a lazy grid, one per product in CatalogUiState, keyed by id. Card clicks
 * go to the caller, and favourite and quantity changes go to the view model. productGrid also adds
 * a full-width loading hint while isLoadingMore is set, and plainProductGrid adds the same cards
 * without it.
 */
package app.catalog

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import app.ui.components.ProductCard
import com.ixvelor.plants.domain.model.Product

internal fun LazyGridScope.productGrid(
    filterState: State<CatalogUiState>,
    viewModel: ProductCatalogViewModel,
    onProductClick: (Product) -> Unit
) {
    // Favourite toggles go through dispatch as a CatalogAction, while quantity changes call
    // setQuantity directly with the product and its new value.
    items(filterState.value.products, key = { it.id }) { product ->
        ProductCard(
            product = product,
            onProductClick = {
                onProductClick(product)
            },
            onFavoriteClick = { viewModel.dispatch(CatalogAction.ToggleFavorite(product)) },
            onQuantityChange = {
                viewModel.setQuantity(product, it)
            }
        )
    }
    if (filterState.value.isLoadingMore) {
        // The loading hint spans the whole row of the grid
        item(span = {
            GridItemSpan(
                maxLineSpan
            )
        }
        ) {
            LoadingMoreHint()
        }
    }
}

internal fun LazyGridScope.plainProductGrid(
    filterState: State<CatalogUiState>,
    viewModel: ProductCatalogViewModel,
    onProductClick: (Product) -> Unit
) {
    items(filterState.value.products, key = { it.id }) { product ->
        ProductCard(
            product = product,
            onProductClick = {
                onProductClick(product)
            },
            onFavoriteClick = { viewModel.dispatch(CatalogAction.ToggleFavorite(product)) },
            onQuantityChange = {
                viewModel.setQuantity(product, it)
            }
        )
    }
}
