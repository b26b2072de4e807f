package app.trips

import com.ixvelor.plants.domain.model.Trip

class CreateTripCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
    private val trips: ArrayList<Int>,
) {
    suspend operator fun invoke() {
        // isCreatingTrip is cleared only on success, so the creation state stays after a failure.
        // error is not reset before the request.
        repository.state.value = tripState.copy(
            isUpdating = true,
        )
        repository.adminRepository.createTrip(repository.tripId, trips)
            .onSuccess { trip: Trip ->
                repository.state.value = repository.state.value.copy(
                    trip = trip,
                    isCreatingTrip = false,
                    isUpdating = false,
                )
            }.onFailure { error ->
                repository.state.value = repository.state.value.copy(
                    isUpdating = false,
                    error = error.message,
                )
            }
    }
}
