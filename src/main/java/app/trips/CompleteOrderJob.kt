package app.trips

class CompleteOrderJob(
    val viewModel: TripDetailViewModel,
    val orderId: Int,
) {
    suspend operator fun invoke() {
        viewModel.tripRepository.completeOrder(viewModel.tripId, orderId)
        // Reload the trip so the shown orders come from the repository again after completion.
        viewModel.loadTrip()
    }
}
