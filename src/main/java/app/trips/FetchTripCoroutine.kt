package app.trips

class FetchTripCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
) {
    suspend operator fun invoke() {
        // Failures go to completeError, not error. On failure the previously loaded trip stays, and
        // the PIN dialog is hidden either way.
        repository.mutableState.value = tripState.copy(isCompleting = true, completeError = null)
        repository.tripRepository.completeTrip(repository.tripId, tripState.completeDate)
            .onSuccess { trip ->
                repository.mutableState.value = repository.mutableState.value.copy(
                    isCompleting = false,
                    trip = trip,
                    awaitingPin = false,
                )
            }.onFailure { error ->
                repository.mutableState.value = repository.mutableState.value.copy(
                    isCompleting = false,
                    completeError = error.message,
                    awaitingPin = false,
                )
            }
    }
}
