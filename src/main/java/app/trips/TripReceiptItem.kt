/*
 * Shows the receipt at index via showReceiptItem, wiring receiptFile, onOpenFile and
 * deleteReceipt, with deletion passed as null when readOnly.
 */
package app.trips

import androidx.compose.runtime.Composable
import com.ixvelor.plants.domain.model.TripReceipt

@Composable
fun TripReceiptItem(
    receipts: List<TripReceipt>,
    index: Int,
    callbacks: TripDetailViewModel,
    onOpenFile: (TripReceipt) -> Unit,
    readOnly: Boolean,
) {
    // index must lie within receipts, or this lookup throws.
    val receipt = receipts[index]
    showReceiptItem(
        receipt,
        { id -> callbacks.receiptFile(id) },
        { onOpenFile(receipt) },
        if (readOnly) null else { { callbacks.deleteReceipt(receipt) } },
    )
}
