/*
 * Draws one delivery window as a full-width row inside the composer it is given, with the season
 * at the left edge and the label at the right.
 */
package delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvelor.plants.domain.model.DeliveryWindow
import X.invokeComposable

object DeliveryWindowRows {
    /** One delivery window of the list: its season and its label; a window that has passed is dimmed. */
    @JvmStatic
    fun deliveryWindowRow(window: DeliveryWindow, composer: Composer, changed: Int) = composer.invokeComposable {
        // selectable sets the alpha for both texts: 1 for a window that can still be chosen, 0.5
        // otherwise, so a passed window shows onSurface at half opacity.
        val color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (window.selectable) 1f else 0.5f)
        // SpaceBetween pushes the two texts to opposite edges, with 16 dp padding on every side.
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(window.seasonLabel, color = color, style = MaterialTheme.typography.bodyMedium)
            Text(window.label, color = color, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
