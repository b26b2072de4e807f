/*
 * Renders one shipment as a card with these parts: a header with the carrier and the date,
 * tracking details, item lines, an optional comment, a file list and a row of add, edit and delete
 * buttons. It keeps no state of its own. Opening a file, adding one and editing go out through
 * callbacks. Removing a file and deleting are only requested, by writing to the two MutableState
 * values the caller owns, so any confirmation and the later reset of those values are left to the
 * caller.
 */
package app.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.catalog.ui.CheckoutScreens
import parcel.tracking.Carriers
import com.ixvelor.plants.domain.model.Shipment
import com.ixvelor.plants.domain.model.ShipmentFile

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShipmentDetailContent(
    shipment: Shipment,
    onFileClick: (ShipmentFile) -> Unit,
    openingFileId: Int?,
    fileToRemove: MutableState<ShipmentFile?>,
    onAddFile: () -> Unit,
    isUploading: Boolean,
    onEdit: () -> Unit,
    showDeleteDialog: MutableState<Boolean>,
) {
    Column(Modifier.padding(12.dp)) {
        // Header: logo + carrier, creation date
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The carrier is looked up by the shipment's carrier string. A null result, or a
                // carrier with no logo, skips both the logo and its spacer, so only the name is
                // left.
                val carrier = Carriers.findByName(shipment.carrier)
                if (carrier?.logo != null) {
                    CheckoutScreens.CarrierLogo(carrier, null, 20f, currentComposer, 0)
                    Spacer(Modifier.width(8.dp))
                }
                Text(shipment.carrier, fontWeight = FontWeight.Medium)
            }
            // take(10) keeps the first ten characters, so only the date part of a longer ISO-style
            // timestamp is shown, and a shorter string is shown whole.
            Text(
                shipment.createdAt.take(10),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // A blank tracking number hides this line, but TrackingInfo below is still called with it.
        if (shipment.trackingNumber.isNotBlank()) {
            Text(
                "Трек: ${shipment.trackingNumber}",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        CheckoutScreens.TrackingInfo(
            shipment.carrier,
            shipment.trackingNumber,
            shipment.trackingUrl, null, currentComposer, 0,
        )
        // Items
        shipment.items.forEach { item ->
            Text(
                "${item.productName} × ${item.quantity}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // A comment that is blank or holds only whitespace is not shown.
        if (shipment.comment.isNotBlank()) {
            Text(
                shipment.comment,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Files
        if (shipment.files.isNotEmpty()) {
            // This small gap appears only when there is at least one file.
            Spacer(Modifier.height(4.dp))
            shipment.files.forEach { f ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The weight makes the name button take all the width left over by the
                    // fixed-size remove button, and a long name is cut to one line with an
                    // ellipsis.
                    TextButton(onClick = { onFileClick(f) }, modifier = Modifier.weight(1f)) {
                        // Only a file whose id equals openingFileId shows a spinner. A null id
                        // matches no file, and if two files share an id, both show a spinner.
                        if (openingFileId == f.id) {
                            CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                            Spacer(Modifier.width(8.dp))
                        }
                        Text(f.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    // Tapping the cross removes nothing here. It only stores the file in
                    // fileToRemove for the caller to act on.
                    IconButton(onClick = { fileToRemove.value = f }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Adding is turned off while isUploading is true, so this button cannot start a second
            // upload. Edit and delete stay enabled during an upload.
            TextButton(onClick = onAddFile, enabled = !isUploading) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
            TextButton(onClick = onEdit) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
            // Delete only sets the flag to true. Reading it and setting it back are left to the
            // caller.
            TextButton(onClick = { showDeleteDialog.value = true }) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}
