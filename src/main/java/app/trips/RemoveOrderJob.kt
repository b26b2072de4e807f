package app.trips

class RemoveOrderJob(
    val viewModel: TripDetailViewModel,
    val orderId: Int,
) {
    suspend operator fun invoke() {
        viewModel.tripRepository.removeOrder(viewModel.tripId, orderId)
        // Reload the trip so the shown orders come from the repository again after the removal.
        viewModel.loadTrip()
    }
}
