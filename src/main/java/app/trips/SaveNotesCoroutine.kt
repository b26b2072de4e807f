/*
 * Saves only a trip's notes: marks saving from the given snapshot, then writes back the returned
 * trip with a confirmation, or the error text.
 */
package app.trips

import com.ixvelor.plants.domain.model.Trip

class SaveNotesCoroutine(val viewModel: TripDetailViewModel, val initialState: TripDetailUiState) {
    suspend fun label() {
        viewModel.mutableState.value = initialState.copy(isSavingInfo = true, infoMessage = null)
        // The snapshot's title and date are not sent.
        viewModel.tripRepository.updateTripNotes(viewModel.tripId, initialState.editNotes).fold(
            onSuccess = { trip: Trip -> viewModel.mutableState.value = viewModel.mutableState.value.copy(trip = trip, isSavingInfo = false, infoMessage = "Пометки сохранены") },
            onFailure = { e -> viewModel.mutableState.value = viewModel.mutableState.value.copy(isSavingInfo = false, infoMessage = e.message) },
        )
    }
}
