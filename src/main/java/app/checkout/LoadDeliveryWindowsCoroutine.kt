/*
 * Fetches delivery windows from the order repository and stores them in the UI state on success,
 * while a failure leaves the state unchanged.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope

internal class LoadDeliveryWindowsCoroutine(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.orderRepository.getDeliveryWindows()
        result.onSuccess { windows ->
            viewModel._uiState.value = viewModel._uiState.value.copy(deliveryWindows = windows)
        }
    }
}
