/*
 * Submits the draft form as a new order. The draft is first written back with loading on and the
 * error cleared, then its fields go to createOrder along with the view model's idempotency key.
 * Success stores the order and replaces the key, so a retry after a failure reuses the same key,
 * while a failure stores the exception message or a fixed fallback text.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope
import java.util.UUID

internal class PlaceOrderCoroutine(
    private val viewModel: CheckoutViewModel,
    private val draft: CheckoutUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._uiState.value = draft.copy(isLoading = true, error = null)
        val idempotencyKey = viewModel.idempotencyKey
        val address = draft.address
        val phone = draft.phone
        val comment = draft.comment
        val name = draft.name
        val extraRecipientEmail = draft.extraEmail
        val deliveryWindow = draft.selectedDeliveryWindow
        val result = viewModel.orderRepository.createOrder(idempotencyKey, address, phone, comment, name, extraRecipientEmail, deliveryWindow)
        result.onSuccess { order ->
            // A new key for the next order
            viewModel.idempotencyKey = UUID.randomUUID().toString()
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, order = order)
        }
        result.onFailure { e ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false,
                error = e.message ?: "Ошибка создания заказа",
            )
        }
    }
}
