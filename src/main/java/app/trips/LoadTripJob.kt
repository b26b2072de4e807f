/*
 * Fetches the trip for viewModel.tripId and copies its title, date and notes into the edit fields,
 * so editing starts from the loaded values.
 */
package app.trips

class LoadTripJob(
    val viewModel: TripDetailViewModel,
) {
    suspend operator fun invoke() {
        // The old error is cleared before the request so a stale message is not shown during a
        // reload.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true, error = null)
        viewModel.tripRepository.getTripDetail(viewModel.tripId).run { getOrNull()?.let { trip ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                isLoading = false,
                trip = trip,
                editTitle = trip.title,
                editDate = trip.date,
                editNotes = trip.notes
            )
        } ?: run { exceptionOrNull()?.let { e ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = false, error = e.message)
        } } }
    }
}
