/*
 * Holds a shared composable that lays out products as a horizontally scrolling row, 16 dp inset at
 * the ends and 12 dp apart. Each position is handed to ProductRowItem together with the click,
 * favorite and quantity callbacks.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.home.ProductRowItem
import com.ixvelor.plants.domain.model.Product

/** Product rows shared by the screens. */
object CatalogViewModel {
    /** A horizontal row of product cards, one [ProductRowItem] per product. */
    @Composable
    internal fun productRow(
        products: List<Product>,
        onProductClick: (Product) -> Unit,
        onFavoriteClick: (Product) -> Unit,
        onQuantityChange: (Int, Int?, Int) -> Unit,
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Items are keyed by product id, so duplicate ids would make the row throw. A new
            // ProductRowItem is built for each item and called with that item's index.
            items(products.size, key = { products[it].id }) { index ->
                with(ProductRowItem(products, onProductClick, onFavoriteClick, onQuantityChange)) { invoke(index) }
            }
        }
    }
}
