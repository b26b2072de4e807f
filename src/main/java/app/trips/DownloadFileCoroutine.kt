/*
 * Downloads a shipment file through the admin repository and marks it by id as downloading. Both
 * outcomes clear that mark: success sets fileToOpen, and failure sets message.
 */
package app.trips

import com.ixvelor.plants.domain.model.ShipmentFile

internal class DownloadFileCoroutine(
    private val viewModel: AdminViewModel,
    private val file: ShipmentFile,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(downloadingFileId = file.id)
        // The success lambda's file shadows the property, so fileToOpen receives the repository's
        // result.
        viewModel.adminRepository.downloadShipmentFile(file)
            .onSuccess { file ->
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    downloadingFileId = null,
                    fileToOpen = file,
                )
            }
            .onFailure { throwable ->
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    downloadingFileId = null,
                    message = throwable.message,
                )
            }
    }
}
