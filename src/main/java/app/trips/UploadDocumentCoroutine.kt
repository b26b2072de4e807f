/*
 * Uploads a receipt file with its note. On success it clears the note and reloads the trip; on
 * failure it puts the message in mutationError.
 */
package app.trips

import android.net.Uri

class UploadDocumentCoroutine(
    private val repository: TripDetailViewModel,
    private val tripState: TripDetailUiState,
    private val fileUri: Uri,
) {
    suspend operator fun invoke() {
        // Built from the tripState snapshot, so state changes made after that snapshot are
        // overwritten.
        repository.mutableState.value = tripState.copy(isUploadingReceipt = true, mutationError = null)
        repository.tripRepository.addReceipt(
            repository.tripId,
            fileUri,
            tripState.newReceiptNote,
        ).onSuccess {
            // Reads the current state again, not the snapshot, so changes made during the upload
            // are kept.
            val state = repository.mutableState.value
            repository.mutableState.value = state.copy(
                newReceiptNote = "",
                isUploadingReceipt = false,
            )
            repository.loadTrip()
        }.onFailure { error ->
            repository.mutableState.value = repository.mutableState.value.copy(isUploadingReceipt = false, mutationError = error.message)
        }
    }
}
