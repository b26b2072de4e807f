/*
 * Saves a shipment from admin input, editing an existing one when shipmentId is given and creating
 * one for orderId otherwise. The isShipmentSaving flag is set for the length of the request. On
 * success the orders are reloaded, the editor's order and shipment ids are cleared and a message
 * picked by the same branch is set. On failure the editor stays open and shipmentError is set.
 */
package app.trips

internal class SubmitShipmentCoroutine(
    private val viewModel: AdminViewModel,
    private val shipmentId: Int?,
    private val orderId: Int,
    private val carrierName: String,
    private val trackingNumber: String,
    private val trackingUrl: String,
    private val comment: String,
    private val allRemaining: Boolean,
    private val quantities: Map<Int, Int>,
) {
    suspend operator fun invoke() {
        // Clearing shipmentError here keeps an earlier failure from showing during a retry.
        viewModel.uiState.value = viewModel.uiState.value.copy(isShipmentSaving = true, shipmentError = null)
        // The run block makes the if-else a single expression, so one onSuccess/onFailure chain
        // serves both repository calls.
        run {
            if (shipmentId != null) {
                // Updates send only the carrier, track, link and comment. `allRemaining` and
                // `quantities` reach the repository only on create.
                viewModel.adminRepository.updateShipment(
                    shipmentId = shipmentId,
                    carrierName = carrierName,
                    trackingNumber = trackingNumber,
                    trackingUrl = trackingUrl,
                    comment = comment,
                )
            } else {
                viewModel.adminRepository.createShipment(
                    orderId = orderId,
                    carrierName = carrierName,
                    trackingNumber = trackingNumber,
                    trackingUrl = trackingUrl,
                    comment = comment,
                    allRemaining = allRemaining,
                    quantitiesByBouquetId = quantities,
                )
            }
        }.onSuccess {
            viewModel.loadOrders()
            // The message is chosen on shipmentId again, so an edit reports a saved shipment and a
            // create reports a new one.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isShipmentSaving = false,
                shipmentOrderId = null,
                editingShipmentId = null,
                message = if (shipmentId != null) "Отправка сохранена" else "Отправка оформлена",
            )
        }.onFailure { throwable ->
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isShipmentSaving = false,
                shipmentError = throwable.message,
            )
        }
    }
}
