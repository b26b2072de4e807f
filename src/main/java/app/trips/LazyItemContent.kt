/*
 * Renders one lazy-list row by index, choosing trip, order or address rendering from kind and
 * casting both the item and target to the types that kind expects. Click handlers are built inside
 * remember, keyed on target and item, so recompositions reuse them until either changes.
 */
package app.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.Trip
import app.address.AddressActions
import app.address.AddressViewModel
import app.catalog.CategoryClickAction
import app.address.AddressCardContent
import app.orders.OrderRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier

/** Row content for the trip, order and address lists; [kind] selects which list. */
internal class LazyItemContent(private val items: List<Any?>, private val target: Any, private val kind: Int) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Any kind other than 0 or 1 is treated as an address row; an item or target of another
        // type fails with ClassCastException at the cast.
        when (kind) {
            0 -> {
                val trip = items[index] as Trip
                val callback = remember(target, trip) { CategoryClickAction(target as (Int) -> Unit, 6, trip) }
                TripRow(trip, callback)
            }
            1 -> {
                val order = items[index] as Order
                val callback = remember(target, order) { CategoryClickAction(target as (Int) -> Unit, 13, order) }
                OrderRow(order, callback)
            }
            else -> {
                val address = items[index] as DeliveryAddress
                val viewModel = target as AddressViewModel
                val onEdit = remember(viewModel, address) { AddressActions(viewModel, address, 0) }
                val onDelete = remember(viewModel, address) { AddressActions(viewModel, address, 1) }
                // The edit and delete actions differ only by their last argument, 0 or 1, and the
                // card fills the row width.
                Card(Modifier.fillMaxWidth()) { AddressCardContent(address, onEdit as () -> Unit, onDelete as () -> Unit, 1).invoke() }
            }
        }
    }
}
