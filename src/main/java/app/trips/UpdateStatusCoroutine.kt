/*
 * Adds a fuel entry to the trip. On success it clears the cost field and reloads the trip; on
 * failure it shows the error in mutationError.
 */
package app.trips

class UpdateStatusCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
    private val statusId: Int?,
) {
    suspend operator fun invoke() {
        repository.mutableState.value = tripState.copy(isMutating = true, mutationError = null)
        // statusId must not be null here; !! throws otherwise.
        repository.tripRepository.addFuelEntry(repository.tripId, tripState.newFuelType, statusId!!)
            .onSuccess {
                // The cost field is cleared before the reload, so the form is empty again.
                repository.mutableState.value = repository.mutableState.value.copy(newFuelCost = "", isMutating = false)
                repository.loadTrip()
            }
            .onFailure { error ->
                repository.mutableState.value = repository.mutableState.value.copy(isMutating = false, mutationError = error.message)
            }
    }
}
