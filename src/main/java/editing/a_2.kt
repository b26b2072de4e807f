package editing

import androidx.compose.runtime.MutableState
import app.address.AddressViewModel

/**
 * The saved-address sheet's "Сохранить" (kind 1): the view model adds the address with the name and the
 * text as typed, and once it is saved the sheet, whose shown flag [shown] holds, closes.
 */
class a_2(
    private val viewModel: AddressViewModel,
    private val kind: Int,
    private val shown: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(name: Any?, text: Any?): Any? {
        viewModel.addAddress(name as String, text as String) { shown.value = false }
        return Unit
    }
}
