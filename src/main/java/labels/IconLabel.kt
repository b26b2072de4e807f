package labels

import androidx.compose.ui.graphics.vector.ImageVector

/** A label drawn with its icon when it has one, else as plain text. */
data class IconLabel(val icon: ImageVector?, val text: String)
