package app.trips

import android.net.Uri
import com.ixvelor.plants.domain.model.Shipment

class AttachFileCoroutine(
    private val viewModel: AdminViewModel,
    private val shipment: Shipment,
    private val fileUri: Uri,
) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(
            uploadingShipmentId = shipment.id,
        )

        viewModel.adminRepository.uploadShipmentFileFromUri(shipment.id, fileUri)
            .onSuccess {
                // Orders are reloaded before uploadingShipmentId is cleared, so the attaching
                // marker stays until the list is fresh. The success text also goes into
                // shipmentError.
                viewModel.loadOrders()
                uiState.value = uiState.value.copy(uploadingShipmentId = null, shipmentError = "Файл прикреплён")
            }.onFailure { error ->
                uiState.value = uiState.value.copy(uploadingShipmentId = null, shipmentError = error.message)
            }
    }
}
