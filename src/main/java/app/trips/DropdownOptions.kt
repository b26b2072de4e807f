package app.trips

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The choices of a read-only dropdown field and what picking one does. */
class DropdownOptions(val labels: List<String>, val onSelect: (String) -> Unit)

/** A read-only dropdown field's label. */
object DropdownSingletons {
    val fieldLabel: @Composable () -> Unit = { Text("Выберите вариант") }
}
