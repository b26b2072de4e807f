package components

import androidx.compose.runtime.MutableState

/**
 * A click on the flag that [state] holds: kind 14 closes the menu it keeps open (false), kind 24 sets
 * it (true), asking the owner of the flag to go on.
 */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = kind != 14
    }
}

/** The change of a read-only field: nothing is typed there, so it does nothing. Callers build kind 6, the only one. */
class ValueCallback(kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
