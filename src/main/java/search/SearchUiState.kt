package search

import com.ixvelor.plants.domain.model.Product

/**
 * The field's text and the products found for it; the defaults are an empty field and no results.
 */
data class SearchUiState(
    val query: String = "",
    val results: List<Product> = emptyList(),
)
