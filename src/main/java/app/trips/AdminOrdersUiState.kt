package app.trips

import com.ixvelor.plants.domain.model.Order
import java.io.File

/**
 * The expanded and selected ids are sets, so a given order id appears at most once in each.
 * findShipmentOrder returns the first match when order ids repeat.
 */
data class AdminOrdersUiState(
    val isLoading: Boolean = false,
    val orders: List<Order> = emptyList(),
    val error: String? = null,
    val statusFilter: String? = null,
    val expandedOrderIds: Set<Int> = emptySet(),
    val selectedOrderIds: Set<Int> = emptySet(),
    val bulkStatusSheetOpen: Boolean = false,
    val selectedOrder: Order? = null,
    val pendingStatus: String? = null,
    val isBulkPending: Boolean = false,
    val pendingDeliveredConfirm: Boolean = false,
    val awaitingPin: Boolean = false,
    val pinInput: String = "",
    val pinError: String? = null,
    val isUpdating: Boolean = false,
    val shipmentOrderId: Int? = null,
    val editingShipmentId: Int? = null,
    val isShipmentSaving: Boolean = false,
    val shipmentError: String? = null,
    val uploadingShipmentId: Int? = null,
    val downloadingFileId: Int? = null,
    @JvmField val fileToOpen: File? = null,
    @JvmField val message: String? = null,
) {
    /** Заказ с id, равным shipmentOrderId, или null, если такого нет. */
    fun findShipmentOrder(): Order? = orders.find { it.id == shipmentOrderId }

    companion object {
        /**
         * copy with the default mask, as Java calls it: the state, the 23 fields and the mask. Java
         * cannot name the synthetic copy\$default, so this forwards to it by its JVM name.
         */
        @JvmStatic
        fun copy(vararg args: Any?): AdminOrdersUiState =
            AdminOrdersUiState::class.java.declaredMethods.first { it.name == "copy\$default" }
                .invoke(null, *args, null) as AdminOrdersUiState
    }
}
