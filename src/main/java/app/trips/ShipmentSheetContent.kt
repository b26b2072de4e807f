/*
 * Renders the form for handing an order to an outside delivery service, either to create a
 * shipment (shipment is null) or to edit an existing one. Every input is bound to a MutableState
 * or SnapshotStateMap that the caller owns, so each keystroke writes straight into caller state
 * and recomposition redraws the form. Most edits clear onEditItem, which holds the current error
 * text; edits in the field bound to recipientPhone clear noteText instead. The bottom button
 * passes the four text values, and in create mode an optional per-item quantity map, to onAction;
 * the shown code does not check them first.
 */
package app.trips

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import parcel.tracking.Carriers
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.Shipment

/**
 * Keeps no state of its own. shipment, order, fallbackText and isDelivered are fixed inputs for
 * this composition. Every other field except onAction and onItemClick is a state holder shared
 * with the caller, which must keep it alive across recompositions for edits to persist.
 */
internal class ShipmentSheetContent(
    val shipment: Shipment?,
    val order: Order,
    val trackingNumber: MutableState<String>,
    val courier: MutableState<String>,
    val pickupPoint: MutableState<String>,
    val recipientPhone: MutableState<String>,
    val comment: MutableState<String>,
    val fallbackText: String?,
    val isDelivered: Boolean,
    val onAction: (String, String, String, String, Map<Int, Int>?) -> Unit,
    val onEditItem: MutableState<String?>,
    val noteText: MutableState<String?>,
    val onItemClick: ActivityResultLauncher<Unit>,
    val selectAll: MutableState<Boolean>,
    val itemQuantities: SnapshotStateMap<Int, Int>,
) {
    /**
     * Because this is an operator extension on ColumnScope, it can only be called from inside a
     * column scope. All reads of the state fields happen here, so changing any of them recomposes
     * this body.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun ColumnScope.invoke() {
        // imePadding comes before verticalScroll, so the scrollable area shrinks above the soft
        // keyboard and the lower fields can still be scrolled into view.
        Column(
            modifier =
                Modifier
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
        ) {
            // A non-null shipment switches the title, and later the button label, to the edit
            // wording. The order id is always appended.
            Text(
                text = (if (shipment != null) "Отправка заказа #" else "Отправить заказ #") + "${order.id}",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = "Передача сторонней службе доставки",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            Spacer(Modifier.height(16.dp))

            // This field, bound to trackingNumber, holds the delivery service name. Free text is
            // allowed, the chips below only fill it in, and any edit clears the error in
            // onEditItem.
            OutlinedTextField(
                value = trackingNumber.value,
                onValueChange = {
                    trackingNumber.value = it
                    onEditItem.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenLambdas.deliveryServiceTitle.invoke(currentComposer, 0) },
                singleLine = true,
            )

            FlowRow(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A chip shows as selected only when the field text equals option.name exactly.
                // After free typing that differs even slightly, no chip is highlighted, and
                // findByName decides whether a hint appears.
                Carriers.ALL.forEach { option ->
                    FilterChip(
                        selected = trackingNumber.value == option.name,
                        onClick = {
                            trackingNumber.value = option.name
                            onEditItem.value = null
                        },
                        label = { Text(option.name) },
                    )
                }
            }

            // Hint on how the buyer will be able to track the parcel with the chosen service
            val carrier = Carriers.findByName(trackingNumber.value)
            // The branches are checked in order, so a carrier with both a trackingTemplate and a
            // trackingPage gets the template hint. A carrier with none of the three, or no
            // matching carrier, gets no hint.
            val linkStatus =
                when {
                    carrier == null -> null
                    carrier.trackingTemplate != null -> "Ссылка для отслеживания подставится по трек-номеру"
                    carrier.trackingPage != null -> "Откроется страница отслеживания службы: номер вводится на ней"
                    carrier.appName != null ->
                        "Отслеживание только в приложении «${carrier.appName}» — покупатель увидит подсказку"
                    else -> null
                }
            // The hint Text is skipped for null and also for an empty string, so no blank gap is
            // left under the chips.
            if (!linkStatus.isNullOrEmpty()) {
                Text(
                    text = linkStatus,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(Modifier.height(8.dp))

            // Editing this field clears noteText rather than onEditItem. The scanner icon only
            // launches onItemClick; any result comes back through the caller's state.
            OutlinedTextField(
                value = recipientPhone.value,
                onValueChange = {
                    recipientPhone.value = it
                    noteText.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenLambdas.trackNumberLabel.invoke(currentComposer, 0) },
                trailingIcon = {
                    IconButton(onClick = { onItemClick.launch(Unit) }) {
                        OrderScreenLambdas.qrScannerIcon.invoke(currentComposer, 0)
                    }
                },
                singleLine = true,
            )

            // The snapshot value is read once into a local. The null check and the Text then use
            // the same value, and Kotlin can smart-cast it to String.
            val noteValue = noteText.value
            if (noteValue != null) {
                Text(
                    text = noteValue,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(Modifier.height(8.dp))

            // This field, bound to pickupPoint, uses the Uri keyboard, and editing it clears the
            // error just as the service field does.
            OutlinedTextField(
                value = pickupPoint.value,
                onValueChange = {
                    pickupPoint.value = it
                    onEditItem.value = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenLambdas.trackingLinkTitle.invoke(currentComposer, 0) },
                placeholder = { OrderScreenLambdas.httpsLink.invoke(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                singleLine = true,
            )

            Spacer(Modifier.height(8.dp))

            // Only the comment field leaves onEditItem untouched, so an existing error stays
            // visible while the user types a comment.
            OutlinedTextField(
                value = comment.value,
                onValueChange = { comment.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenLambdas.commentLabel.invoke(currentComposer, 0) },
            )

            // The item picker appears only in create mode. When editing, items is always sent as
            // null.
            if (shipment == null) {
                Spacer(Modifier.height(16.dp))
                Text(text = "Что отправляем", fontWeight = FontWeight.Medium)

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Toggling "whole order" clears the error too, because a selection error may
                    // no longer apply.
                    Checkbox(
                        checked = selectAll.value,
                        onCheckedChange = {
                            selectAll.value = it
                            onEditItem.value = null
                        },
                    )
                    Text(text = "Весь заказ (всё, что ещё не отправлено)")
                }

                // Only items with remainingQuantity above zero are listed. An item missing from
                // itemQuantities shows 0, and that default is never written back by this code.
                if (!selectAll.value) {
                    order.items
                        .filter { it.remainingQuantity > 0 }
                        .forEach { item ->
                            val qty = itemQuantities[item.id] ?: 0
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Text(
                                        text = item.productName,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                    Text(
                                        text = "осталось отправить: ${item.remainingQuantity} шт.",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                                // Both buttons build a QuantityChangeAction from the same qty read
                                // during this composition. They differ only in the last argument,
                                // 0 for this minus button and 1 for plus. The button is disabled
                                // at 0, so the stepper cannot go below zero from here.
                                IconButton(
                                    onClick = QuantityChangeAction(itemQuantities, item, qty, onEditItem, 0) as () -> Unit,
                                    enabled = qty > 0,
                                ) {
                                    Text("−")
                                }
                                Text(
                                    text = qty.toString(),
                                    modifier = Modifier.padding(horizontal = 12.dp),
                                    fontWeight = FontWeight.SemiBold,
                                )
                                // Plus is disabled once qty reaches remainingQuantity. For
                                // example, with 3 left the count can go 0, 1, 2, 3 and then stops.
                                IconButton(
                                    onClick = QuantityChangeAction(itemQuantities, item, qty, onEditItem, 1) as () -> Unit,
                                    enabled = qty < item.remainingQuantity,
                                ) {
                                    Text("+")
                                }
                            }
                        }
                }
            }

            // The current validation error wins over the message passed in from outside
            (onEditItem.value ?: fallbackText)?.let {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(Modifier.height(16.dp))

            // The map is built only in create mode with "whole order" unchecked. Entries of zero
            // are dropped: {3→2, 5→0} becomes {3→2}. If every entry is zero, onAction gets an
            // empty map rather than null. The text values are passed as typed, without trimming.
            Button(
                onClick = {
                    val items =
                        if (shipment == null && !selectAll.value) {
                            itemQuantities.filterValues { it > 0 }
                        } else {
                            null
                        }
                    onAction(
                        trackingNumber.value,
                        recipientPhone.value,
                        pickupPoint.value,
                        comment.value,
                        items,
                    )
                },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !isDelivered,
                shape = RoundedCornerShape(12.dp),
            ) {
                // isDelivered is tested first. A delivered order shows that label on a disabled
                // button even in edit mode.
                Text(
                    text =
                        when {
                            isDelivered -> "Заказ уже в доставке"
                            shipment != null -> "Сохранить"
                            else -> "Отправить"
                        },
                )
            }
        }
    }
}
