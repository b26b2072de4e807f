/*
 * Applies one checkout form edit to the view model's UI state, with the constructor's kind
 * choosing the field, and each branch replaces the state with a changed copy so observers see a
 * new value. Kinds 1 to 4 set name, phone, email and extra email, any unlisted kind sets the
 * comment, and kind 0 answers the guest notice.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CheckoutFieldUpdater(
    private val kind: Int,
    private val viewModel: CheckoutViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val v = value as String
                viewModel._uiState.value = viewModel._uiState.value.copy(name = v)
            }
            2 -> {
                val v = value as String
                viewModel._uiState.value = viewModel._uiState.value.copy(phone = v)
            }
            3 -> {
                val v = value as String
                // Email is not editable when logged in
                if (!viewModel._uiState.value.isLoggedIn) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(email = v)
                }
            }
            4 -> {
                val v = value as String
                viewModel._uiState.value = viewModel._uiState.value.copy(extraEmail = v)
            }
            0 -> {
                // Kind 0 takes a Boolean while every other kind takes a String, and a value of the
                // wrong type fails the cast with an exception.
                val allowGuest = value as Boolean
                viewModel._uiState.value = viewModel._uiState.value.copy(showGuestNotice = false)
                viewModel.viewModelScope.launch {
                    if (allowGuest) {
                        viewModel.settingsRepository.dismissGuestNotice()
                    }
                    viewModel.placeOrder()
                }
            }
            else -> {
                val v = value as String
                viewModel._uiState.value = viewModel._uiState.value.copy(comment = v)
            }
        }
    }
}
