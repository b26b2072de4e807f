/*
 * Keeps one fixed composable, a "Закрыть" text, to fill a RowScope button's content.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Подписи листа с документом. */
object AuthSheetSingletons {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Закрыть") }
}
