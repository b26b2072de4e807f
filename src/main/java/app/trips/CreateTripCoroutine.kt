package app.trips

import com.ixvelor.plants.domain.model.Trip

class CreateTripCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
    private val trips: ArrayList<Int>,
) {
    suspend operator fun invoke() {
        // The sheet is closed only on success, so it stays open after a failure.
        // error is not reset before the request.
        repository.mutableState.value = tripState.copy(
            isMutating = true,
        )
        repository.tripRepository.updateTripOrders(repository.tripId, ArrayList(trips.map { it.toString() }))
            .onSuccess { trip: Trip ->
                repository.mutableState.value = repository.mutableState.value.copy(
                    trip = trip,
                    showAddOrdersSheet = false,
                    isMutating = false,
                )
            }.onFailure { error ->
                repository.mutableState.value = repository.mutableState.value.copy(
                    isMutating = false,
                    error = error.message,
                )
            }
    }
}
