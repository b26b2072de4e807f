/*
 * `settingsRow` wraps one row in invokeComposable with the given composer. It draws a leading
 * icon, a title over a subtitle and an end arrow. `danger` is the only switch: it moves both the
 * icon tint and the title colour from the theme to DangerColor, while the subtitle and arrow keep
 * their theme colours.
 */
package widgets

import X.invokeComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.theme.DangerColor

/** Settings rows with the composer handed in. */
object CloseableHelper {
    /** A row: [icon], [title] (in the danger colour when [danger]) over [subtitle], and an arrow; a tap runs [onClick]. */
    @JvmStatic
    fun settingsRow(icon: ImageVector, title: String, subtitle: String, danger: Boolean, onClick: () -> Any?, composer: Composer, changed: Int) =
        composer.invokeComposable {
            // `clickable` comes before `padding`, so the padding is part of the touch area and its
            // ripple. The centred vertical alignment lines the icons up with the two-line text.
            Row(
                Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tint follows `danger` the same way as the title, so a danger row is marked
                // in both places.
                Icon(icon, contentDescription = null, tint = if (danger) DangerColor else MaterialTheme.colorScheme.primary)
                // This spacer sets the only fixed gap, between the icon and the text.
                Spacer(Modifier.width(12.dp))
                // `weight(1f)` gives the text column all the width left over, which pushes the
                // arrow to the row's end even with short titles.
                Column(Modifier.weight(1f)) {
                    Text(title, color = if (danger) DangerColor else MaterialTheme.colorScheme.onSurface)
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
                // The arrow is AutoMirrored, so it points the other way in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
}
