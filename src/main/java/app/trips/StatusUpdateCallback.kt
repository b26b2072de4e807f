/*
 * Handles a chosen status for the single selected order when kind is 0, and for the bulk selection
 * otherwise. It records the pending status and bulk flag, then either asks for delivered
 * confirmation when the status is "delivered" or calls authenticate. Nothing happens if the
 * activity is not a MainActivity.
 */
package app.trips

import android.app.Activity
import com.ixvelor.plants.MainActivity

/** Applies a chosen status to the selected order ([kind] 0) or to the bulk selection. */
internal class StatusUpdateCallback(private val activity: Activity, private val viewModel: AdminViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(status: String) {
        val mainActivity = activity as? MainActivity ?: return
        when (kind) {
            0 -> {
                val order = viewModel.uiState.value.selectedOrder ?: return
                // A delivered order, or a repeat of its current status, only clears the selection
                // and stores no pending status.
                if (order.status == "delivered") {
                    viewModel.uiState.value = viewModel.uiState.value.copy(selectedOrder = null)
                } else if (status == order.status) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(selectedOrder = null)
                } else {
                    viewModel.uiState.value = viewModel.uiState.value.copy(pendingStatus = status, isBulkPending = false)
                    if (status == "delivered") {
                        viewModel.uiState.value = viewModel.uiState.value.copy(pendingDeliveredConfirm = true)
                    } else {
                        viewModel.authenticate(mainActivity)
                    }
                }
            }
            else -> {
                // With no selected ids nothing changes, and the sheet stays open.
                if (viewModel.uiState.value.selectedOrderIds.isEmpty()) return
                viewModel.uiState.value = viewModel.uiState.value.copy(bulkStatusSheetOpen = false, pendingStatus = status, isBulkPending = true)
                if (status == "delivered") {
                    viewModel.uiState.value = viewModel.uiState.value.copy(pendingDeliveredConfirm = true)
                } else {
                    viewModel.authenticate(mainActivity)
                }
            }
        }
    }
}
