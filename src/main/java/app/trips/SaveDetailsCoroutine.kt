/*
 * Saves a trip's title, date and notes: marks saving from the snapshot passed in, then writes the
 * repository's result, the returned trip or the error text, into the view model's state.
 */
package app.trips

import com.ixvelor.plants.domain.model.Trip

class SaveDetailsCoroutine(val viewModel: TripDetailViewModel, val initialState: TripDetailUiState) {
    suspend fun label() {
        // This line builds on the snapshot, not the live state, while the result callbacks copy
        // whatever state is live when they run.
        viewModel.mutableState.value = initialState.copy(isSavingInfo = true, infoMessage = null)
        viewModel.tripRepository.updateTripInfo(viewModel.tripId, initialState.editTitle, initialState.editDate, initialState.editNotes).fold(
            onSuccess = { trip: Trip -> viewModel.mutableState.value = viewModel.mutableState.value.copy(trip = trip, isSavingInfo = false, infoMessage = "Сведения сохранены") },
            onFailure = { e -> viewModel.mutableState.value = viewModel.mutableState.value.copy(isSavingInfo = false, infoMessage = e.message) },
        )
    }
}
