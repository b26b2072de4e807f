/*
 * Holds a shared row-scoped button content: a check icon with an accessibility label, defined once
 * so every use reads the same lambda.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The content of ScreenContent's kind 0 button. */
object ScreenIcons {
    val action: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Check, contentDescription = "Готово") }
}
