package menus

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.trips.DropdownOptions
import X.invokeComposable

/**
 * A dropdown field's menu: one item per choice; picking one hands it on and closes the menu ([expanded]).
 * Callers build kind 6, the only one.
 */
class MenuContent(private val options: DropdownOptions, kind: Int, private val expanded: MutableState<*>) :
    (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.invokeComposable {
        for (label in options.labels) {
            DropdownMenuItem(
                text = { Text(label) },
                onClick = {
                    options.onSelect(label)
                    (expanded as MutableState<Boolean>).value = false
                },
            )
        }
    }
}
