/*
 * The sort icon is held as a RowScope composable value, created once and reused as button content.
 */
package sorts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The sort button's content (ScreenContent's last kind). */
object SortsContinuation {
    /**
     * AutoMirrored flips the icon in right-to-left layouts.
     */
    val icon: @Composable RowScope.() -> Unit = { Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Сортировка") }
}
