package h3

import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

// The icon that material-icons keeps in a private field once its getter has built it.
object g_2 {
    /** Icons.Filled.Warning once built (WarningKt._warning) */
    @JvmField var l_2: ImageVector? = null

    // trips
    /** Icons.Filled.Add */
    @JvmStatic fun q(): ImageVector = androidx.compose.material.icons.Icons.Filled.Add
}
