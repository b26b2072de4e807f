package app.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The address card's edit and delete buttons' content and the form's "Отмена", as AddressCardContent and AddressFormSheet draw them. */
object AddressContent {
    @JvmField val primary: @Composable RowScope.() -> Unit = { Text("Изменить") }
    @JvmField val secondary: @Composable RowScope.() -> Unit = { Text("Удалить") }
    @JvmField val tertiary: @Composable RowScope.() -> Unit = { Text("Отмена") }
}
