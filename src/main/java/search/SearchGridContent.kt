package search

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import app.ui.components.ProductCard

/** The search grid's cells: a product card per result; a tap opens the product by its id. */
class SearchGridContent(
    private val state: State<SearchUiState>,
    private val onOpen: (Int) -> Unit,
    viewModel: SearchViewModel,
    // Callers build kind 1, the results grid; it is the only kind there is.
    kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(state.value.results, key = { it.id }) { product ->
            // The search holds no cart or favourites: the heart and the stepper do nothing here.
            ProductCard(product, { onOpen(product.id) }, {}, {})
        }
    }
}
