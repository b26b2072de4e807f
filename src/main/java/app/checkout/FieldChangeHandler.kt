/*
 * Passes a chosen address string to selectAddress, then sets the shared saved flag to true when
 * markSaved is set.
 */
package app.checkout

import androidx.compose.runtime.MutableState

class FieldChangeHandler(
    private val viewModel: CheckoutViewModel,
    private val markSaved: Boolean,
    private val savedFlag: MutableState<Boolean>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val address = value as String
        viewModel.selectAddress(address)
        if (markSaved) savedFlag.value = true
    }
}
