package search

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.State
import app.ui.components.ProductCard

/** The search grid's cells: a product card per result; a tap opens the product by its id, the heart and stepper go to the view model. */
class SearchGridContent(
    private val state: State<SearchUiState>,
    private val onOpen: (Int) -> Unit,
    private val viewModel: SearchViewModel,
    // Callers build kind 1, the results grid; it is the only kind there is.
    kind: Int,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(state.value.results, key = { it.id }) { product ->
            ProductCard(product, { onOpen(product.id) }, { viewModel.toggleFavorite(product) }, { viewModel.setQuantity(product, it) })
        }
    }
}
