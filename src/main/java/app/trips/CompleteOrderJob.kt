package app.trips

class CompleteOrderJob(
    val viewModel: TripDetailViewModel,
    val orderId: Int,
) {
    suspend operator fun invoke() {
        viewModel.adminRepository.updateAdminOrderStatus(orderId, "delivered")
        // Reload the trip so the shown orders come from the repository again after completion.
        viewModel.loadTrip()
    }
}
