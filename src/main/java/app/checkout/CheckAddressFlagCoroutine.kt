package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CheckAddressFlagCoroutine(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.settingsRepository.hideGuestOrderNotice.first()
        // If the notice was turned off, the order is placed immediately. Otherwise the guest
        // notice is shown first.
        if (result) {
            viewModel.placeOrder()
        } else {
            viewModel._uiState.value = viewModel._uiState.value.copy(error = null, showGuestNotice = true)
        }
    }
}
