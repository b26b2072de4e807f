/*
 * Bundles three callbacks for the filter sheet and search, and a factory function of the same name
 * builds them from a view model. Applying stores the filter with setFilter and then calls
 * applyFilters. Both search callbacks pass the text to updateSearchQuery.
 */
package app.catalog

import com.ixvelor.plants.domain.model.ProductFilter

internal class FilterSheetActions(
    val onApplyFilters: (ProductFilter) -> Unit,
    val onSearchQueryChange: (String) -> Unit,
    val onSearch: (String) -> Unit,
)

internal fun FilterSheetActions(viewModel: ProductCatalogViewModel): FilterSheetActions = FilterSheetActions(
    onApplyFilters = {
        viewModel.setFilter(it)
        viewModel.applyFilters()
    },
    onSearchQueryChange = {
        viewModel.updateSearchQuery(it)
    },
    onSearch = {
        viewModel.updateSearchQuery(it)
    },
)
