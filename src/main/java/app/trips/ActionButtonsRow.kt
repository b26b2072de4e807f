/*
 * Emits two Material buttons inside a FlowRow. The first is always enabled and calls
 * primaryContent. The second calls secondaryContent and is enabled only when secondaryEnabled is
 * false.
 */
package app.trips

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import buttons.ButtonContent

@OptIn(ExperimentalLayoutApi::class)
internal class ActionButtonsRow(
    val primaryContent: () -> Unit,
    val secondaryContent: () -> Unit,
    val secondaryEnabled: Boolean,
    val primaryFlag: Boolean,
) {

    @Composable
    operator fun FlowRowScope.invoke() {
        // primaryFlag only reaches ButtonContent; it never affects whether this button can be
        // clicked.
        Button(
            onClick = primaryContent,
            content = ButtonContent(1, primaryFlag),
        )

        // The second button is disabled while the flag is set
        Button(
            onClick = secondaryContent,
            enabled = !secondaryEnabled,
            content = ButtonContent(2, secondaryEnabled),
        )
    }
}
