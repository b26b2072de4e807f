/*
 * Draws one tappable settings row in Compose: an icon at the start and an arrow at the end, with
 * the text column between them taking the remaining width. The optional divider is drawn after the
 * Row, not inside it. It therefore spans the full width and is not part of the click target.
 */
package list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A settings row that opens something: [icon], [title] with [subtitle] below it when there is one,
 * and the arrow; [divider] draws a line under it.
 */
@Composable
fun Header(icon: ImageVector, title: String, subtitle: String, divider: Boolean, onClick: () -> Unit) {
    // clickable comes before padding, so the padded margin around the content also responds to
    // taps.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text all space left after both icons and their spacer, which pushes
        // the arrow to the end.
        Column(Modifier.weight(1f)) {
            Text(title)
            // An empty subtitle adds nothing, so the title alone is centred against the icons.
            if (subtitle.isNotEmpty()) Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    // Drawn only when divider is true.
    if (divider) HorizontalDivider()
}
