package app.ui.icons.option

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.ui.graphics.vector.ImageVector

/** The light theme and the text sizes of the appearance page (material's Filled.LightMode). */
val DefaultOptionIcon: ImageVector get() = Icons.Filled.LightMode
