/*
 * Opens the add-orders sheet with the shipped orders that are not already on the current trip, and
 * clears any earlier selection.
 */
package app.trips

import com.ixvelor.plants.domain.model.Order

class FilterShippedOrdersJob(
    val viewModel: TripDetailViewModel,
) {
    suspend operator fun invoke() {
        // If no trip or order list is loaded, assignedIds is empty, so every shipped order counts
        // as unassigned.
        val assignedIds = (viewModel.mutableState.value.trip?.orders?.map { it.id }?.toSet()) ?: emptySet<Int>()
        // A failed fetch gives null, which becomes an empty list, so the sheet still opens.
        viewModel.adminRepository.getAdminOrders("shipped").getOrNull().let { allShipped ->
            // Shipped orders that are not yet part of this trip
            val unassigned = allShipped?.filter { it.id !in assignedIds } ?: emptyList<Order>()
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                showAddOrdersSheet = true,
                unassignedOrders = unassigned,
                selectedOrderIdsToAdd = emptySet()
            )
        }
    }
}
