/*
 * Draws one product card of a horizontal row, picking the product by the lazy list index. The
 * three incoming callbacks are wrapped in ProductFavoriteAction and ActionCallback objects. Each
 * wrapper is remembered per callback and product, so a card keeps the same wrappers across
 * recompositions until either of those changes.
 */
package app.home

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.ProductFavoriteAction
import app.trips.ActionCallback
import app.ui.components.ProductCard
import com.ixvelor.plants.domain.model.Product

internal class ProductRowItem(
    private val products: List<Product>,
    private val onProductClick: (Product) -> Unit,
    private val onAddToCart: (Product) -> Unit,
    private val onQuantityChange: (Int, Int?, Int) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within products; an out-of-range index throws from the list lookup.
        val product = products[index]
        ProductCard(
            product = product,
            onProductClick = remember(onProductClick, product) {
                ProductFavoriteAction(onProductClick, product, 1)
            },
            onFavoriteClick = remember(onAddToCart, product) {
                ProductFavoriteAction(onAddToCart, product, 2)
            },
            onQuantityChange = remember(onQuantityChange, product) {
                ActionCallback(onQuantityChange, 5, product)
            },
            modifier = Modifier.width(180.dp),
        )
    }
}
