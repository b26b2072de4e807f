package rows

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.trips.ListItemRenderer
import app.trips.TripsListUiState
import app.trips.TripsViewModel

/**
 * The new trip's list of orders passed to delivery, one selectable card per order (ListItemRenderer
 * kind 2), as the trips tab's sheet draws them. Callers build kind 6, the only one.
 */
class OrderRows(private val state: TripsListUiState, kind: Int, private val viewModel: TripsViewModel) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val orders = state.unassignedOrders
        scope.items(orders.size, key = { orders[it].id }) { index ->
            ListItemRenderer(orders, state, viewModel, 2).renderItem(Unit, index)
        }
    }
}
