/*
 * Checks one address after a 600 ms pause, raising a checking flag while the repository call runs.
 * Either outcome is applied only if the address in the shared UI state still matches the one
 * checked, which stores the result on success and clears it on failure. The comparison uses
 * whatever address is current when the reply arrives.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ValidateAddressCoroutine(
    private val viewModel: CheckoutViewModel,
    private val address: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for typing to settle before checking
        delay(600L)
        viewModel._uiState.value = viewModel._uiState.value.copy(isCheckingAddress = true)
        val result = viewModel.orderRepository.checkAddress(address)
        // Results for an address that has since changed are dropped
        result.onSuccess { addressCheck ->
            if (viewModel._uiState.value.address == address) {
                viewModel._uiState.value = viewModel._uiState.value.copy(isCheckingAddress = false, addressCheck = addressCheck)
            }
        }
        result.onFailure {
            if (viewModel._uiState.value.address == address) {
                viewModel._uiState.value = viewModel._uiState.value.copy(isCheckingAddress = false, addressCheck = null)
            }
        }
    }
}
