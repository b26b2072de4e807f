/*
 * Watches how far a product grid has scrolled and asks the view model for another page once the
 * last visible item reaches the end of the loaded products.
 */
package app.catalog

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

@Composable
internal fun LoadMoreEffect(
    gridState: LazyGridState,
    viewModel: ProductCatalogViewModel,
    filterState: State<CatalogUiState>
) {
    // The effect restarts only when a different gridState is passed. filterState is read inside
    // collect, not inside snapshotFlow, so a longer product list on its own does not cause a new
    // emission.
    LaunchedEffect(gridState) {
        // Requests the next page once the last loaded product scrolls into view
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null && lastVisibleIndex >= filterState.value.products.lastIndex) {
                    // snapshotFlow emits only when the last visible index changes, so each new
                    // index at or past the end calls loadMore once. Example: 20 products give a
                    // lastIndex of 19, so index 19 triggers a load. An empty list gives -1, so any
                    // visible item triggers one.
                    viewModel.loadMore()
                }
            }
    }
}
