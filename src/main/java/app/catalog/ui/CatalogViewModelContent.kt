package app.catalog.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cart.CartState
import app.ui.components.LoadingIndicator
import app.ui.components.SearchEmptyState

/**
 * The cart body of ScreenContentRenderer kind 0, read from a [state] alone: loading, the error,
 * "Корзина пуста", or the lines keyed by [lineKey]; the slots that are given draw above the lines,
 * in order.
 */
@Composable
fun CatalogViewModelContent(
    state: CartState,
    modifier: Modifier,
    slot0: (@Composable () -> Unit)?,
    slot1: (@Composable () -> Unit)?,
    slot2: (@Composable () -> Unit)?,
    slot3: (@Composable () -> Unit)?,
    slot4: (@Composable () -> Unit)?,
    slot5: (@Composable () -> Unit)?,
    slot6: (@Composable () -> Unit)?,
    lineKey: (Int) -> Any,
) {
    val cart = state.cart
    when {
        state.isLoading -> LoadingIndicator(modifier)
        state.error != null -> Text(state.error, modifier)
        cart == null || cart.items.isEmpty() -> SearchEmptyState("Корзина пуста", modifier)
        else -> LazyColumn(modifier) {
            listOfNotNull(slot0, slot1, slot2, slot3, slot4, slot5, slot6).forEach { slot -> item { slot() } }
            items(cart.items.size, key = lineKey) { index ->
                val line = cart.items[index]
                Text("${line.product.name} × ${line.quantity}")
            }
        }
    }
}
