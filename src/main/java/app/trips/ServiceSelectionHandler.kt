package app.trips

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ServiceSelectionHandler(
    private val viewModel: AdminViewModel,
) : (String, String, String, String, Boolean, Map<String, String>) -> Unit {
    override operator fun invoke(
        deliveryService: String,
        trackNo: String,
        shippingCost: String,
        invoiceTotal: String,
        promptSimulation: Boolean,
        badItems: Map<String, String>,
    ) {
        val state = viewModel.uiState.value
        // Without a pending order id the call does nothing and sets no error.
        val id = state.pendingId ?: return

        // Only the delivery service is checked here. The other fields go to submitOrder
        // unvalidated.
        if (deliveryService.isBlank()) {
            viewModel.uiState.value = state.copy(error = "Укажите службу доставки")
        } else {
            // pendingOrder comes from the snapshot taken above, not from the state when the
            // coroutine runs.
            viewModel.viewModelScope.launch {
                viewModel.submitOrder(
                    pendingOrder = state.pendingOrder,
                    deliveryService = deliveryService,
                    trackNo = trackNo,
                    shippingCost = shippingCost,
                    invoiceTotal = invoiceTotal,
                    orderId = id,
                    promptSimulation = promptSimulation,
                    badItems = badItems,
                )
            }
        }
    }
}
