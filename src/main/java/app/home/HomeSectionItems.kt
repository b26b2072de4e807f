/*
 * Renders one home list item chosen by index: 0 shows the bestsellers row, 1 the roses row and any
 * other index the seedlings row. Each row sits under a section header that uses the shared header
 * callback. Each branch remembers its own callbacks keyed on viewModel, so they are rebuilt only
 * when the view model changes. It then passes them with the product list to
 * CatalogViewModel.productRow.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.ui.CatalogViewModel
import app.ui.components.SectionHeader
import com.ixvelor.plants.domain.model.HomeSections
import com.ixvelor.plants.domain.model.Product

internal class HomeSectionItems(
    private val sectionHeaderFn: () -> Unit,
    private val sections: HomeSections,
    private val onAddToCart: (Product) -> Unit,
    private val viewModel: HomeViewModel,
    private val index: Int,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Any index other than 0 or 1 falls into the last branch, so index 5, for example, still
        // renders seedlings.
        when (index) {
            0 -> {
                SectionHeader("Хиты продаж", sectionHeaderFn)
                val onProductClick = remember(viewModel) {
                    // Here the index equals the section position: 0 for bestsellers and 1 for
                    // roses.
                    AddToCartCallback(viewModel, index)
                }
                val onQuantityChange = remember(viewModel) {
                    viewModel::setQuantity
                }
                CatalogViewModel.productRow(sections.bestsellers, onAddToCart, onProductClick, onQuantityChange)
            }

            1 -> {
                // Spacers separate the sections: 16dp before roses and 8dp before seedlings.
                Spacer(modifier = Modifier.height(16.dp))
                SectionHeader("Наши сорта роз", sectionHeaderFn)
                val onProductClick = remember(viewModel) {
                    AddToCartCallback(viewModel, index)
                }
                val onQuantityChange = remember(viewModel) {
                    viewModel::setQuantity
                }
                CatalogViewModel.productRow(sections.roses, onAddToCart, onProductClick, onQuantityChange)
            }

            else -> {
                Spacer(modifier = Modifier.height(8.dp))
                SectionHeader("Саженцы", sectionHeaderFn)
                val onProductClick = remember(viewModel) {
                    // Passes a fixed 2 rather than index, so the callback receives 2 even when
                    // index is 3 or higher.
                    AddToCartCallback(viewModel, 2)
                }
                val onQuantityChange = remember(viewModel) {
                    viewModel::setQuantity
                }
                CatalogViewModel.productRow(sections.seedlings, onAddToCart, onProductClick, onQuantityChange)
            }
        }
    }
}
