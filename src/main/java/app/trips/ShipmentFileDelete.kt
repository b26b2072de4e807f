/*
 * Deletes one shipment file by id; success calls refresh then sets shipmentError to a fixed text,
 * failure stores the exception message.
 */
package app.trips

import com.ixvelor.plants.domain.model.ShipmentFile

internal suspend fun shipmentFileDelete(
    viewModel: AdminViewModel,
    file: ShipmentFile,
) {
    val flow = viewModel.uiState
    viewModel.adminRepository.deleteShipmentFile(file.id).fold(
        {
            viewModel.refresh()
            flow.value = flow.value.copy(shipmentError = "Файл удалён")
        },
        { e -> flow.value = flow.value.copy(shipmentError = e.message) },
    )
}
