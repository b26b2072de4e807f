/*
 * Reloads trips, then shipped admin orders, keeping as unassigned only shipped orders whose id is
 * in no trip. A failed order fetch gives an empty unassigned list rather than an error; only a
 * trip failure sets error.
 */
package app.trips

internal suspend fun loadTripsCoroutine(viewModel: TripsViewModel) {
    viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true, error = null)
    viewModel.tripRepository.getTrips().fold({ trips ->
        val assignedIds = trips.flatMap { it.orders }.map { it.id }.toSet()
        val allShipped = viewModel.adminRepository.getAdminOrders("shipped").getOrNull() ?: emptyList()
        val unassigned = allShipped.filter { order -> order.id !in assignedIds }
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isLoading = false,
            trips = trips,
            unassignedOrders = unassigned,
        )
        Unit
    }, { e ->
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, error = e.message)
        Unit
    })
}
