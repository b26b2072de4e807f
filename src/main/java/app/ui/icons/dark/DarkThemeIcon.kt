package app.ui.icons.dark

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.ui.graphics.vector.ImageVector

/** The dark theme option of the appearance page (material's Filled.DarkMode). */
val DarkThemeIcon: ImageVector get() = Icons.Filled.DarkMode
