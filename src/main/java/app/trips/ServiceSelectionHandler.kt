/*
 * Checks the shipment form on the AdminViewModel and starts a coroutine that submits it. The form
 * values and the current shipment order come from one read of uiState, which both the check and
 * the submission use.
 */
package app.trips

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ServiceSelectionHandler(
    private val viewModel: AdminViewModel,
) : (String, String, String, String, Boolean, Map<Int, Int>) -> Unit {
    override operator fun invoke(
        deliveryService: String,
        trackNo: String,
        shippingCost: String,
        invoiceTotal: String,
        promptSimulation: Boolean,
        badItems: Map<Int, Int>,
    ) {
        val state = viewModel.uiState.value
        // Without a shipment order id the call returns without setting an error or starting
        // anything.
        val id = state.shipmentOrderId ?: return

        // Only the delivery service is checked here. A blank track number or blank cost strings
        // are passed on unchanged.
        if (deliveryService.isBlank()) {
            viewModel.uiState.value = state.copy(shipmentError = "Укажите службу доставки")
        } else {
            // editingShipmentId comes from the snapshot taken above, not from the state when the
            // coroutine runs.
            viewModel.viewModelScope.launch {
                SubmitShipmentCoroutine(
                    viewModel,
                    state.editingShipmentId,
                    id,
                    deliveryService,
                    trackNo,
                    shippingCost,
                    invoiceTotal,
                    promptSimulation,
                    badItems,
                ).invoke()
            }
        }
    }
}
