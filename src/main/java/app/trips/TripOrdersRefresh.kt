/*
 * Sends the ids of several orders with tripId to bulkUpdateOrderStatus, with isLoading raised,
 * then merges returned orders into uiState and on either outcome closes the bulk status sheet.
 */
package app.trips

import com.ixvelor.plants.domain.model.Order

internal suspend fun tripOrdersRefresh(
    viewModel: AdminViewModel,
    orders: List<Order>,
    tripId: String,
) {
    val flow = viewModel.uiState
    flow.value = flow.value.copy(isLoading = true)
    viewModel.adminRepository.bulkUpdateOrderStatus(orders.map { it.id }, tripId).fold(
        { updated ->
            val byId = updated.associateBy { it.id }
            // Matching ids are replaced, others kept, and returned ids absent from the list are
            // dropped: current [1,2,3] plus returned [2,4] gives [1, new 2, 3].
            val merged = flow.value.orders.map { byId[it.id] ?: it }
            flow.value = flow.value.copy(
                orders = merged,
                selectedOrderIds = emptySet(),
                pendingStatus = null,
                bulkStatusSheetOpen = false,
                pendingDeliveredConfirm = false,
                isLoading = false,
            )
        },
        { e ->
            flow.value = flow.value.copy(
                error = e.message,
                bulkStatusSheetOpen = false,
                pendingDeliveredConfirm = false,
                isLoading = false,
            )
        },
    )
}
