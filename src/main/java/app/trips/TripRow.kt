package app.trips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.formatIsoDate
import com.ixvelor.plants.domain.model.Trip
import theme.AppColors

/** A trip of the trips tab: title (or its date), driver, status, orders, revenue and costs; a tap opens it. */
@Composable
fun TripRow(trip: Trip, onOpen: (Any?) -> Unit) {
    Card(Modifier.fillMaxWidth().clickable { onOpen(trip) }) {
        Column(Modifier.padding(16.dp)) {
            Row {
                Text(trip.title.ifBlank { "Поездка от ${formatIsoDate(trip.date)}" }, Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(
                    if (trip.isCompleted) "Завершена" else "В пути",
                    color = if (trip.isCompleted) AppColors.success else AppColors.accent,
                )
            }
            Text("Водитель: ${trip.driverUsername}", style = MaterialTheme.typography.bodySmall)
            Text("${trip.orders.size} заказ(ов)", style = MaterialTheme.typography.bodySmall)
            Text("Выручка: ${trip.ordersTotalCost} \u20BD", style = MaterialTheme.typography.bodySmall)
            Text("Расходы: ${trip.totalExpensesCost + trip.totalFuelCost} \u20BD", style = MaterialTheme.typography.bodySmall)
        }
    }
}
