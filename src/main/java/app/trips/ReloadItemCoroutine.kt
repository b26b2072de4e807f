package app.trips

class ReloadItemCoroutine(
    private val repository: TripDetailViewModel,
    private val itemId: Int,
) {
    /**
     * The delete result is discarded, so no error reaches the state.
     */
    suspend operator fun invoke() {
        // The trip is reloaded whether or not the deletion succeeded.
        repository.tripRepository.deleteReceipt(repository.tripId, itemId)
        repository.loadTrip()
    }
}
