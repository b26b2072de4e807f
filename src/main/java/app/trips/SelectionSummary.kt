/*
 * Draws a full-width bar with the selected count on the left and two text buttons on the right.
 * The caller builds it with the count and two actions, then calls it like a composable function.
 * The bar holds no state of its own, so it must be rebuilt with a new count to show a change.
 */
package app.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class SelectionSummary(
    val selectedCount: Int,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is shown exactly as given, including zero.
            Text("Выбрано: $selectedCount", fontWeight = FontWeight.SemiBold)
            Row {
                // The first button only runs primaryAction and the second only runs
                // secondaryAction. Any clearing or closing is up to those callbacks.
                TextButton(onClick = primaryAction) {
                    Text("Очистить")
                }
                Spacer(Modifier.width(4.dp))
                TextButton(onClick = secondaryAction) {
                    Text("Готово")
                }
            }
        }
    }
}
