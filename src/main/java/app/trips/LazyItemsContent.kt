/*
 * Fills a LazyList with either trip rows or order rows, chosen by variant, from the state's
 * current value.
 */
package app.trips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.orders.OrderRow
import app.orders.OrdersUiState

/** LazyList items lambda */
class LazyItemsContent(val variant: Int, val itemsState: State<*>, val content: (Any?) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                // Variant 0 needs a TripsListUiState and every other variant needs an
                // OrdersUiState; a mismatch throws at the cast. Ids serve as item keys, so they
                // must be unique within the list.
                val trips = (itemsState.value as TripsListUiState).trips
                scope.items(trips, key = { it.id }) { trip ->
                    TripRow(trip, content)
                }
            }
            else -> {
                val orders = (itemsState.value as OrdersUiState).orders
                scope.items(orders, key = { it.id }) { order ->
                    OrderRow(order, content)
                }
            }
        }
    }
}
