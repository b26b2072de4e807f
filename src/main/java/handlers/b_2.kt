package handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.address.AddressViewModel
import app.checkout.CheckoutViewModel

/**
 * Click handlers by kind: 5 opens the link [value] from [target], a Context (the shipment's tracking page);
 * 7 closes the saved-address sheet, whose shown flag [value] holds, and drops the add form's error of the
 * view model [target]; 23 hides the checkout's guest notice of the view model [target] and goes on to the
 * sign-in, [value].
 */
class b_2(
    private val target: Any?,
    private val kind: Int,
    private val value: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            5 -> (target as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
            7 -> {
                (value as MutableState<Any?>).value = false
                val viewModel = target as AddressViewModel
                viewModel._state.value = viewModel._state.value.copy(saveError = null)
            }
            else -> {
                (target as CheckoutViewModel).resetState()
                (value as () -> Any?).invoke()
            }
        }
        return Unit
    }
}
