package app.trips

import android.net.Uri

class UploadDocumentCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
    private val fileUri: Uri,
) {
    suspend operator fun invoke() {
        // The state is rebuilt from the tripState snapshot, and any earlier error is cleared
        // before uploading.
        repository.state.value = tripState.copy(isSubmittingReceipt = true, error = null)
        repository.adminRepository.uploadTripReceipt(
            tripId = repository.tripId,
            fileUri = fileUri,
            notes = tripState.newReceiptNote,
        ).onSuccess {
            // The state is re-read after the upload because it may have changed meanwhile. The
            // note is cleared only on success, so a failed upload keeps it.
            val state = repository.state.value
            repository.state.value = state.copy(
                newReceiptNote = "",
                isSubmittingReceipt = false,
            )
            repository.loadTrip()
        }.onFailure { error ->
            repository.state.value = repository.state.value.copy(isSubmittingReceipt = false, error = error.message)
        }
    }
}
