package app.trips

class UpdateStatusCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
    private val statusId: Int?,
) {
    suspend operator fun invoke() {
        // The state is rebuilt from the tripState snapshot, so fields changed since that snapshot
        // are overwritten.
        repository.state.value = tripState.copy(isUpdating = true, error = null)
        // statusId must be non-null here, because the !! throws before any request is sent.
        repository.adminRepository.updateTripStatus(repository.tripId, tripState.selectedStatus, statusId!!)
            .onSuccess {
                repository.state.value = repository.state.value.copy(statusComment = "", isUpdating = false)
                repository.loadTrip()
            }
            .onFailure { error ->
                repository.state.value = repository.state.value.copy(isUpdating = false, error = error.message)
            }
    }
}
