/*
 * A single callback that writes each received value into a shared state holder, with the kind
 * chosen at construction deciding the cast and any check. Kind 0 passes the state and value to c.
 * Kind 1 filters its input first, and every other kind stores the value directly. Kinds beyond 12
 * are treated as strings.
 */
package app.ui.compose2

import X.Y_2
import com.ixvelor.plants.domain.model.ProductFilter
import com.ixvelor.plants.domain.model.TripReceipt
import com.vk.id.onetap.compose.button.auth.c
import d1.j_2
import o6.c_2

class StateUpdater(
    val state: Y_2<Any?>,
    val kind: Int
) : c_2 {
    /**
     * If the value has the wrong type for the kind, a ClassCastException is thrown and nothing is
     * stored.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> c(state, (value as j_2))
        1 -> {
            val input = value as String
            // Only accepts up to four digits.
            val isDigitsOnly = input.length <= 4 && input.all { it.isDigit() }
            // Rejected input keeps the previous value, so "12a" and "12345" are ignored, while ""
            // and "0912" are stored.
            if (isDigitsOnly) {
                state.value = input
            }
            Unit
        }
        2 -> { state.value = value as String; Unit }
        3 -> { state.value = value as String; Unit }
        4 -> { state.value = value as String; Unit }
        5 -> { state.value = value as Boolean; Unit }
        6 -> { state.value = value as TripReceipt; Unit }
        7 -> { state.value = value as Boolean; Unit }
        8 -> { state.value = value as Boolean; Unit }
        9 -> { state.value = value as Boolean; Unit }
        10 -> { state.value = value as ProductFilter; Unit }
        11 -> { state.value = value as Boolean; Unit }
        12 -> { state.value = value as Boolean; Unit }
        else -> { state.value = value as String; Unit }
    }
}
