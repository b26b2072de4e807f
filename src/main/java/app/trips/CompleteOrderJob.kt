/*
 * Marks one order delivered through the admin repository, stores any failure message as
 * mutationError, then reloads the trip either way.
 */
package app.trips

class CompleteOrderJob(
    val viewModel: TripDetailViewModel,
    val orderId: Int,
) {
    suspend operator fun invoke() {
        viewModel.adminRepository.updateAdminOrderStatus(orderId, "delivered")
            .onFailure { viewModel.mutableState.value = viewModel.mutableState.value.copy(mutationError = it.message) }
        viewModel.loadTrip()
    }
}
