/*
 * Renders one selectable chip per list index, either a category or a sort. A tap becomes a catalog
 * action carrying that item's id. Whether a chip looks selected is read from the shared UI state,
 * so a dispatched selection shows once that state changes.
 */
package app.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.components.SelectableChip
import com.ixvelor.plants.domain.model.Category
import com.ixvelor.plants.domain.model.Sort

class FilterChipContent(
    // 0 renders category chips, any other value renders sort chips.
    private val kind: Int,
    private val items: List<Any?>,
    private val viewModel: ProductCatalogViewModel,
    private val uiState: State<CatalogUiState>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                // The cast throws if items holds anything but Category values for kind 0. The
                // index must lie within items.
                val category = items[index] as Category
                SelectableChip(selected = uiState.value.selectedCategory == category.id, onClick = { viewModel.dispatch(CatalogAction.CategorySelected(category.id)) }, label = category.categoryName, leadingIcon = null)
            }

            else -> {
                val sort = items[index] as Sort
                SelectableChip(selected = uiState.value.selectedSort == sort.id, onClick = { viewModel.dispatch(CatalogAction.SortSelected(sort.id)) }, label = sort.sortsName, leadingIcon = null)
            }
        }
    }
}
