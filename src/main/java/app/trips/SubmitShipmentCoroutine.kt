package app.trips

internal class SubmitShipmentCoroutine(
    private val viewModel: AdminViewModel,
    private val shipmentId: Int?,
    private val origin: String?,
    private val destination: String?,
    private val pickupDate: String?,
    private val deliveryDate: String?,
    private val transportMode: Int,
    private val isDraft: Boolean,
    private val formFields: Map<String, String>?,
) {
    /**
     * A non-null `shipmentId` updates that shipment. Otherwise a new one is created.
     */
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(isShipmentSaving = true, shipmentError = null)
        run {
            if (shipmentId != null) {
                // Updates send only the route and dates. `transportMode`, `isDraft` and
                // `formFields` reach the repository only on create.
                viewModel.adminRepository.updateShipment(
                    shipmentId = shipmentId,
                    origin = origin,
                    destination = destination,
                    pickupDate = pickupDate,
                    deliveryDate = deliveryDate,
                )
            } else {
                viewModel.adminRepository.createShipment(
                    formId = transportMode,
                    origin = origin,
                    destination = destination,
                    pickupDate = pickupDate,
                    deliveryDate = deliveryDate,
                    isDraft = isDraft,
                    fields = formFields,
                )
            }
        }.onSuccess {
            // The list is reloaded only after a successful save. On failure the form stays open
            // with `shipmentError` set.
            viewModel.loadItems()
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
