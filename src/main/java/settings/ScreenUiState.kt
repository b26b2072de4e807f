/*
 * The slot contents are kept as composable lambda values created once with the object. Both icons
 * take a RowScope receiver, so they fit row-scoped button content.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The search field's placeholder (ScreenContent kind 16) and its bar's filter and reset buttons (kinds 17, 18). */
object ScreenUiState {
    val placeholder: @Composable () -> Unit = { Text("Поиск") }
    /**
     * The content descriptions are what screen readers announce for these icon-only buttons.
     */
    val icon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.FilterList, contentDescription = "Фильтры") }
    val secondaryIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Close, contentDescription = "Сбросить") }
}
