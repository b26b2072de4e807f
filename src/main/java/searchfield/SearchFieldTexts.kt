/*
 * The search field's slot contents are held as composable lambda values, built once with the
 * object and reused on every composition.
 */
package searchfield

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The search field's placeholder and leading icon. */
object SearchFieldTexts {
    val placeholder: @Composable () -> Unit = { Text("Поиск растений") }

    /**
     * A null content description leaves the decorative icon out of accessibility announcements.
     */
    val leadingIcon: @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = null) }
}
