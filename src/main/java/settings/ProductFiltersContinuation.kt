package settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The search bar's buttons (ScreenContent kinds 17, 18 and 20 give [kind] 7, 8 and 10): each sets the flag [state] holds, opening what it shows. */
class ProductFiltersContinuation(private val state: State<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
