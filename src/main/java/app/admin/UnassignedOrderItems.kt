package app.admin

import androidx.compose.foundation.lazy.LazyListScope
import app.trips.ListItemRenderer
import app.trips.TripDetailUiState
import app.trips.TripDetailViewModel

/** The shipped orders that no trip holds yet, one checkbox row each (ListItemRenderer kind 1), keyed by order id. */
fun LazyListScope.unassignedOrderItems(state: TripDetailUiState, viewModel: TripDetailViewModel) {
    val orders = state.unassignedOrders
    items(orders.size, key = { orders[it].id }) { index ->
        ListItemRenderer(orders, viewModel, state, 1).renderItem(this, index)
    }
}
