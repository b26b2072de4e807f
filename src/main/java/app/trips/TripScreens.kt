/*
 * Provides the pieces of the admin order card. updateTrackingUrl rebuilds a shipment's tracking
 * link from the selected carrier and track number unless the user typed the link by hand.
 * showOrderItemRow draws one line per item, with a second line for the quantity already shipped.
 * showShipmentsOverview lists one ShipmentCard per shipment and adds "Добавить отправку" while any
 * item still has a remaining quantity. Each ShipmentCard keeps its own two confirmation states and
 * opens ConfirmDialog from them, and the deletions reach the caller's callbacks only after
 * confirmation.
 */
package app.trips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.OrderItem
import com.ixvelor.plants.domain.model.Shipment
import com.ixvelor.plants.domain.model.ShipmentFile
import parcel.tracking.Carriers

/** The pieces of the admin order card that the card names. */
object TripScreens {
    /**
     * The tracking link of the shipment form, built from the carrier's page template and the
     * track number; a link typed by hand ([touched] true) stays as it is.
     */
    @JvmStatic
    fun updateTrackingUrl(url: MutableState<String?>, carrier: MutableState<String?>, number: MutableState<String?>, touched: MutableState<*>) {
        // Only the value true stops the rebuild; false, null or any other value lets the link be
        // recomputed.
        if (touched.value == true) return
        // A null carrier or number is looked up as empty text; if no carrier matches or no
        // tracking link comes back, the url is set to an empty string, never null.
        url.value = Carriers.findByName(carrier.value.orEmpty())?.buildTracking(number.value.orEmpty())?.url.orEmpty()
    }

    /** One item of an order: name, quantity × price, how many are shipped. */
    @Composable
    fun showOrderItemRow(item: OrderItem) {
        // The product name takes the free width, and "quantity × price ₽" sits at the end of the
        // row.
        Row(Modifier.fillMaxWidth()) {
            Text(item.productName, Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            Text("${item.quantity} × ${item.price} ₽", style = MaterialTheme.typography.bodySmall)
        }
        // The shipped line appears only for a quantity above zero.
        if (item.shippedQuantity > 0) {
            Text(
                "отправлено: ${item.shippedQuantity} шт.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /**
     * The order's shipments, each with its files, edit and delete (both deletions asked first), and
     * "Добавить отправку". [uploadingShipmentId] and [openingFileId] show their progress.
     */
    @Composable
    fun showShipmentsOverview(
        order: Order,
        uploadingShipmentId: Int?,
        openingFileId: Int?,
        onAddShipment: () -> Unit,
        onEditShipment: (Any?) -> Unit,
        onDeleteShipment: (Any?) -> Unit,
        onAttachFile: (Any?) -> Unit,
        onDeleteFile: (Any?) -> Unit,
        onOpenFile: (Any?) -> Unit,
    ) {
        Column {
            // Each shipment gets its own card, so each has its own dialog state.
            order.shipments.forEach { shipment -> ShipmentCard(shipment, uploadingShipmentId, openingFileId, onEditShipment, onDeleteShipment, onAttachFile, onDeleteFile, onOpenFile) }
            // Everything already shipped: nothing is left for a new shipment.
            if (order.items.any { it.remainingQuantity > 0 }) {
                // Adding a shipment only calls back; the form is outside this code.
                TextButton(onClick = onAddShipment) { Text("Добавить отправку") }
            }
        }
    }

    @Composable
    private fun ShipmentCard(
        shipment: Shipment,
        uploadingShipmentId: Int?,
        openingFileId: Int?,
        onEditShipment: (Any?) -> Unit,
        onDeleteShipment: (Any?) -> Unit,
        onAttachFile: (Any?) -> Unit,
        onDeleteFile: (Any?) -> Unit,
        onOpenFile: (Any?) -> Unit,
    ) {
        // A non-null value is the file whose delete question is open; ShipmentDetailContent sets
        // it and the dialog clears it.
        val fileToRemove = remember { mutableStateOf<ShipmentFile?>(null) }
        val showDeleteDialog = remember { mutableStateOf(false) }
        Card(Modifier.fillMaxWidth()) {
            // The upload flag is true only for the shipment whose id matches uploadingShipmentId;
            // edit and attach are bound to this shipment.
            ShipmentDetailContent(
                shipment,
                { onOpenFile(it) },
                openingFileId,
                fileToRemove,
                { onAttachFile(shipment) },
                uploadingShipmentId == shipment.id,
                { onEditShipment(shipment) },
                showDeleteDialog,
            )
        }
        val file = fileToRemove.value
        if (file != null) {
            // The question shows the file's name, and confirming passes that file to onDeleteFile.
            ConfirmDialog({ OrderScreenLambdas.deleteFileTitle.invoke(currentComposer, 0) }, { Text(file.name) }, { fileToRemove.value = null }) { onDeleteFile(file) }
        }
        // Deleting the whole shipment is asked separately, with the positions warning as its text.
        if (showDeleteDialog.value) {
            ConfirmDialog(
                { OrderScreenLambdas.deleteDispatchTitle.invoke(currentComposer, 0) },
                { OrderScreenLambdas.positionsWarning.invoke(currentComposer, 0) },
                { showDeleteDialog.value = false },
            ) { onDeleteShipment(shipment) }
        }
    }

    @Composable
    private fun ConfirmDialog(title: @Composable () -> Unit, text: @Composable () -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // Confirm runs onDismiss before onConfirm, so the flag that opened the dialog is cleared
        // before the deletion callback runs.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = title,
            text = text,
            confirmButton = { TextButton(onClick = { onDismiss(); onConfirm() }) { Text("Удалить") } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
        )
    }
}
