/*
 * Updates one order through the admin repository while uiState shows loading, folding the result
 * back into uiState.
 */
package app.trips

import com.ixvelor.plants.domain.model.Order

internal suspend fun tripOrderUpdate(
    viewModel: AdminViewModel,
    order: Order,
    tripId: String,
) {
    val flow = viewModel.uiState
    flow.value = flow.value.copy(isLoading = true)
    // Success swaps in the returned order by id, keeping its list position, and clears selection
    // and pending state; failure records error; both reset pendingDeliveredConfirm and isLoading.
    viewModel.adminRepository.updateAdminOrderStatus(order.id, tripId).fold(
        { updated ->
            flow.value = flow.value.copy(
                orders = flow.value.orders.map { if (it.id == updated.id) updated else it },
                selectedOrder = null,
                pendingStatus = null,
                pendingDeliveredConfirm = false,
                isLoading = false,
            )
        },
        { e ->
            flow.value = flow.value.copy(
                error = e.message,
                pendingDeliveredConfirm = false,
                isLoading = false,
            )
        },
    )
}
