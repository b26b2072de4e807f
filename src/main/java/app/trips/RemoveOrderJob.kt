/*
 * Sends the current order IDs minus orderId, e.g. [3,5,7] with 5 gives ["3","7"], then reloads the
 * trip.
 */
package app.trips

class RemoveOrderJob(
    val viewModel: TripDetailViewModel,
    val orderId: Int,
) {
    suspend operator fun invoke() {
        viewModel.tripRepository.updateTripOrders(viewModel.tripId, ArrayList(viewModel.state.value.trip?.orders.orEmpty().map { it.id }.filter { it != orderId }.map { it.toString() }))
        viewModel.loadTrip()
    }
}
