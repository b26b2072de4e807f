/*
 * Draws a card's body as a composable, with the layout fixed by the variant given at construction.
 * The ColumnScope argument is accepted but does not change the output.
 */
package app.trips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Card body: variant 0 puts a titled column around the content, any other variant shows the content alone.
class CardContentLambda(
    private val content: @Composable () -> Unit,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Variant 0 wraps the content in a column with 16dp padding. The column holds a semibold
        // titleMedium heading, a 12dp gap, and then the content. Every other value, including
        // negative ones, draws the content without a wrapper.
        when (variant) {
            0 -> Column(
                modifier = Modifier.padding(16.dp),
            ) {
                Text(
                    text = "Выручка и затраты на доставку",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(12.dp))
                content()
            }
            else -> content()
        }
    }
}
