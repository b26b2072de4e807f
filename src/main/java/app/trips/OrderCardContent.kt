/*
 * Renders one order as a card body: a header with a selection checkbox, id, total, contacts and
 * shipping summary; then, only when expanded, the item rows and shipments overview; then a status
 * row with action buttons. Callers build an instance and run invoke inside a ColumnScope, and all
 * shown state comes from the constructor values. The status is reduced here to a delivered flag,
 * which travels with expanded through OrderStatusContent into ActionButtonsRow.
 */
package app.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.Primary
import com.ixvelor.plants.domain.model.Order
import contacts.ContactType
import widgets.ContactLine

@OptIn(ExperimentalLayoutApi::class)
internal class OrderCardContent(
    val expanded: Boolean,
    val order: Order,
    val startIndex: Int?,
    val endIndex: Int?,
    val onAction: () -> Unit,
    val onStatusChange: (Any?) -> Unit,
    val onItemChange: (Any?) -> Unit,
    val onQuantityChange: (Any?) -> Unit,
    val onNoteChange: (Any?) -> Unit,
    val onDateChange: (Any?) -> Unit,
    val editable: Boolean,
    val onSelect: () -> Unit,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox shows editable but ignores the new checked value; a tap only calls
                // onSelect, so the box toggles only once the caller changes editable.
                Checkbox(
                    checked = editable,
                    onCheckedChange = { onSelect() },
                )

                // weight(1f) lets the text column take all width left after the checkbox.
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        Text(
                            text = "Заказ #${order.id}",
                            fontWeight = FontWeight.Bold,
                        )

                        Text(
                            text = "${order.totalCost} ₽",
                            color = Primary,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    Text(
                        text = order.name,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    ContactLine(order.phone, ContactType.PHONE, style = MaterialTheme.typography.bodySmall)
                    ContactLine(order.email, ContactType.EMAIL, style = MaterialTheme.typography.bodySmall)
                    ContactLine(order.address, ContactType.ADDRESS, style = MaterialTheme.typography.bodySmall)
                    // The delivery line is hidden both when preferredDelivery is null and when it
                    // is empty.
                    if (!order.preferredDelivery.isNullOrEmpty()) {
                        Text(
                            text = "Доставка: ${order.preferredDelivery}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Example: shipments from carriers A, A and B, with items of quantity 3 and 2
                    // shipped 1 and 2, show "A, B" and 3 of 5; carriers keep first-seen order and
                    // totals span all items, not single shipments.
                    if (order.shipments.isNotEmpty()) {
                        val shippedTotal = order.items.sumOf { it.shippedQuantity }
                        val orderedTotal = order.items.sumOf { it.quantity }
                        Text(
                            text = "Отправлено: ${
                                order.shipments.map { it.carrier }
                                    .distinct()
                                    .joinToString(", ")
                            } ($shippedTotal из $orderedTotal шт.)",
                            color = Primary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            // The collapsed card keeps only the header and the status row.
            if (expanded) {
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(8.dp))

                order.items.forEach { item ->
                    TripScreens.showOrderItemRow(item)
                }
                Spacer(modifier = Modifier.height(8.dp))
                HorizontalDivider()
                Spacer(modifier = Modifier.height(8.dp))

                // startIndex, endIndex and the six callbacks are passed positionally, so this
                // order must line up with showShipmentsOverview's parameters.
                TripScreens.showShipmentsOverview(
                    order,
                    startIndex,
                    endIndex,
                    onAction,
                    onStatusChange,
                    onItemChange,
                    onQuantityChange,
                    onNoteChange,
                    onDateChange
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Exact, case-sensitive comparison: any status other than the literal "delivered"
            // gives false.
            val deliveredFlag = order.status == "delivered"

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Positionally, deliveredFlag becomes OrderStatusContent's secondaryEnabled and
                // expanded its deliveredFlag, so a delivered order disables the second button and
                // expanded reaches the first button's ButtonContent.
                OrderStatusContent(
                    order,
                    onPrimaryAction,
                    onSecondaryAction,
                    deliveredFlag,
                    expanded,
                ).run { invoke() }
            }
        }
    }

}
