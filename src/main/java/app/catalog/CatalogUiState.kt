/*
 * Holds one immutable snapshot of the catalog screen. The loaders replace it through copy on the
 * view model's state holder, changing only the fields they set.
 */
package app.catalog

import com.ixvelor.plants.domain.model.Category
import com.ixvelor.plants.domain.model.CatalogFilters
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.ProductFilter
import com.ixvelor.plants.domain.model.Sort

data class CatalogUiState(
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val products: List<Product>,
    val categories: List<Category>,
    val sorts: List<Sort>,
    val selectedCategory: Int?,
    val selectedSort: Int?,
    val searchQuery: String,
    val totalCount: Int,
    val currentPage: Int,
    val hasMore: Boolean,
    val error: String?,
    val filter: ProductFilter,
    val isFiltersOpen: Boolean,
    val filterOptions: CatalogFilters?,
    val isFilterOptionsLoading: Boolean,
    val filterOptionsError: String?,
    val showError: Boolean,
    val isRefreshing: Boolean,
    val refreshError: String?,
)
