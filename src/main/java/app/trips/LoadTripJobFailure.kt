/*
 * Deletes the trip for viewModel.tripId and holds isMutating true during the call. Success sets
 * deleted, failure sets mutationError, and both reset isMutating.
 */
package app.trips

class LoadTripJobFailure(
    val viewModel: TripDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isMutating = true)
        viewModel.tripRepository.deleteTrip(viewModel.tripId).run { exceptionOrNull()?.let { e ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(isMutating = false, mutationError = e.message)
        } ?: run {
            // deleted is set only when the Result carries no exception.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(isMutating = false, deleted = true)
        } }
    }
}
