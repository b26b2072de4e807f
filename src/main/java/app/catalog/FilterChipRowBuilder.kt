/*
 * Adds two kinds of chip rows to a lazy list, one for categories and one for sorts. Each row
 * starts with an "all" header item, followed by one SelectableChip per category or sort, keyed by
 * id, and clicks are sent to the view model. Tapping a chip that is already selected sends null,
 * which clears the selection, just as the header chip does.
 */
package app.catalog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.ui.components.SelectableChip

internal fun LazyListScope.categoryChipRow(
    viewModel: ProductCatalogViewModel,
    filterState: State<CatalogUiState>
) {
    item {
        FilterHeaderItem(filterState, viewModel)
    }
    // Ids are used as lazy-list keys, so they must be unique within the list. Example: with
    // category 3 selected, tapping it calls selectCategory(null), while tapping 5 calls
    // selectCategory(5).
    items(filterState.value.categories, key = { it.id }) { category ->
        val isSelected = filterState.value.selectedCategory == category.id
        SelectableChip(
            selected = isSelected,
            onClick = {
                if (isSelected) {
                    viewModel.selectCategory(null)
                } else {
                    viewModel.selectCategory(category.id)
                }
            },
            label = category.categoryName
        )
    }
}

internal fun LazyListScope.sortChipRow(
    viewModel: ProductCatalogViewModel,
    filterState: State<CatalogUiState>
) {
    item {
        SortHeaderItem(filterState, viewModel)
    }
    // This is the same toggle as the category row, but the sort id, or null, goes to selectBrand.
    items(filterState.value.sorts, key = { it.id }) { sort ->
        val isSelected = filterState.value.selectedSort == sort.id
        SelectableChip(
            selected = isSelected,
            onClick = {
                if (isSelected) {
                    viewModel.selectBrand(null)
                } else {
                    viewModel.selectBrand(sort.id)
                }
            },
            label = sort.sortsName
        )
    }
}
