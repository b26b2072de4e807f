/*
 * Provides the leading "all" chips for the category and sort rows. Each chip shows as selected
 * when the matching selection in CatalogUiState is null. When clicked, it clears that selection
 * through selectCategory(null) or selectBrand(null).
 */
package app.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.components.SelectableChip

@Composable
internal fun LazyItemScope.FilterHeaderItem(
    filterState: State<CatalogUiState>,
    viewModel: ProductCatalogViewModel
) {
    val isSelected = filterState.value.selectedCategory == null
    SelectableChip(
        selected = isSelected,
        onClick = {
            viewModel.selectCategory(null)
        },
        label = "Все"
    )
}

@Composable
internal fun LazyItemScope.SortHeaderItem(
    filterState: State<CatalogUiState>,
    viewModel: ProductCatalogViewModel
) {
    val isSelected = filterState.value.selectedSort == null
    SelectableChip(
        selected = isSelected,
        onClick = {
            viewModel.selectBrand(null)
        },
        label = "Все сорта"
    )
}
