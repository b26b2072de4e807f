/*
 * Replaces the trip's order list with items, sent as strings, and stores the trip the repository
 * returns instead of reloading it.
 */
package app.trips

class LoadTripWithOrdersJob(
    val viewModel: TripDetailViewModel,
    val items: ArrayList<Int>,
) {
    suspend operator fun invoke() {
        // isMutating stays true until the Result is handled; a failure leaves trip unchanged and
        // sets mutationError.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isMutating = true)
        viewModel.tripRepository.updateTripOrders(viewModel.tripId, ArrayList(items.map { it.toString() })).run { getOrNull()?.let { trip ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                trip = trip,
                isMutating = false
            )
        } ?: run { exceptionOrNull()?.let { e ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(isMutating = false, mutationError = e.message)
        } } }
    }
}
