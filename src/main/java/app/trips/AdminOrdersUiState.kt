package app.trips

import com.ixvelor.plants.domain.model.Order
import java.io.File

/**
 * The expanded and selected ids are sets, so a given order id appears at most once in each.
 * findShipmentOrder returns the first match when order ids repeat.
 */
data class AdminOrdersUiState(
    val isLoading: Boolean,
    val orders: List<Order>,
    val error: String?,
    val statusFilter: String?,
    val expandedOrderIds: Set<Int>,
    val selectedOrderIds: Set<Int>,
    val bulkStatusSheetOpen: Boolean,
    val selectedOrder: Order?,
    val pendingStatus: String?,
    val isBulkPending: Boolean,
    val pendingDeliveredConfirm: Boolean,
    val awaitingPin: Boolean,
    val pinInput: String,
    val pinError: String?,
    val isUpdating: Boolean,
    val shipmentOrderId: Int?,
    val editingShipmentId: Int?,
    val isShipmentSaving: Boolean,
    val shipmentError: String?,
    val uploadingShipmentId: Int?,
    val downloadingFileId: Int?,
    val fileToOpen: File?,
    val message: String?,
) {
    /** Заказ с id, равным shipmentOrderId, или null, если такого нет. */
    fun findShipmentOrder(): Order? = orders.find { it.id == shipmentOrderId }
}
