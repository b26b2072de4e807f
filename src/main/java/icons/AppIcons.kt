package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    /** The icon of the active sessions row. */
    fun sessionsIcon(): ImageVector = Icons.Default.Devices
}
