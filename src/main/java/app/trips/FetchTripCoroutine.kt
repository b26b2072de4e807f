package app.trips

class FetchTripCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
) {
    suspend operator fun invoke() {
        // Failures go to loadError, not error. On failure the previously loaded trip stays, and
        // the dialog is hidden either way.
        repository.state.value = tripState.copy(isLoading = true, loadError = null)
        repository.adminRepository.getTrip(repository.tripId, tripState.tripCode)
            .onSuccess { trip ->
                repository.state.value = repository.state.value.copy(
                    isLoading = false,
                    trip = trip,
                    isDialogVisible = false,
                )
            }.onFailure { error ->
                repository.state.value = repository.state.value.copy(
                    isLoading = false,
                    loadError = error.message,
                    isDialogVisible = false,
                )
            }
    }
}
