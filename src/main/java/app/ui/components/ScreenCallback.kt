package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Clicks of ScreenContent's buttons and rows by [kind], on the Boolean that [state] holds: 21 flips
 * it (the guest notice's "Больше не показывать" row); the others (4, 6, 10, 11, 16, 25, 28, 29) set
 * it, opening the dialog or menu that flag shows (28: the sessions dialog).
 */
class ScreenCallback(private val state: State<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flag = state as MutableState<Boolean>
        when (kind) {
            21 -> flag.value = !flag.value
            else -> flag.value = true
        }
    }
}
