package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The palette's primary green and its light tint, as the bottom bar and cart total use them. */
val Primary: Color = Color(ColorPalette.primaryColor.toULong())
val PrimaryLight: Color = Primary.copy(alpha = 0.2f)

/** Named colours of the screens, read as theme.AppColors and app.ui.theme.AppColors. */
typealias AppColors = theme.AppColors
