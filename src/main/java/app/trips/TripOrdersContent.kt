/*
 * Lists a trip's orders, or a placeholder when there are none, and when not readOnly adds per-row
 * remove buttons and a trailing add button. It keeps no state of its own: clicks go straight to
 * TripDetailViewModel.
 */
package app.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvelor.plants.domain.model.Trip

@Composable
internal fun TripOrdersContent(
    trip: Trip,
    readOnly: Boolean,
    callbacks: TripDetailViewModel,
) {
    if (trip.orders.isEmpty()) {
        Text(
            "Заказы ещё не добавлены",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    } else {
        trip.orders.forEach { order ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column the width left after the button, so long names
                // wrap instead of pushing the button out of the row.
                Column(Modifier.weight(1f)) {
                    Text("#${order.id} — ${order.name}", style = MaterialTheme.typography.bodyMedium)
                    // The second line joins address, totalCost with a rouble sign, and
                    // statusDisplay, separated by middle dots.
                    Text(
                        "${order.address} · ${order.totalCost} ₽ · ${order.statusDisplay}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                if (!readOnly) {
                    Button(onClick = { callbacks.removeOrder(order) }) { Text("Убрать") }
                }
            }
        }
    }
    // The add button shows even when the list is empty, so the first orders can be added from the
    // placeholder state.
    if (!readOnly) {
        Spacer(Modifier.height(8.dp))
        Button(onClick = { callbacks.openAddOrdersSheet() }) { Text("Добавить заказы") }
    }
}
