/*
 * Deletes a shipment via the admin repository, then calls refresh and writes a fixed text or the
 * failure message into shipmentError.
 */
package app.trips

import com.ixvelor.plants.domain.model.Shipment

internal suspend fun shipmentDelete(
    viewModel: AdminViewModel,
    shipment: Shipment,
) {
    val flow = viewModel.uiState
    viewModel.adminRepository.deleteShipment(shipment.id).fold(
        {
            viewModel.refresh()
            flow.value = flow.value.copy(shipmentError = "Отправка удалена")
        },
        { e -> flow.value = flow.value.copy(shipmentError = e.message) },
    )
}
