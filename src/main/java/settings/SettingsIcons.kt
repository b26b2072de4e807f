/*
 * The gear icon is held as a RowScope composable value, created once and reused as row-scoped
 * button content.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The settings button's content (ScreenContent kind 13). */
object SettingsIcons {
    /**
     * The description gives screen readers a label for the icon-only button.
     */
    val icon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Settings, contentDescription = "Настройки") }
}
