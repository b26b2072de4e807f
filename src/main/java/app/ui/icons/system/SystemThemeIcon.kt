package app.ui.icons.system

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SettingsBrightness
import androidx.compose.ui.graphics.vector.ImageVector

/** The system theme option of the appearance page (material's Filled.SettingsBrightness). */
val SystemThemeIcon: ImageVector get() = Icons.Filled.SettingsBrightness
