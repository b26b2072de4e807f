package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The colours and radii of the characteristics cards: accent, its container tint, the muted tone. */
val Accent: Color = AccentColor
val AccentContainer: Color = AccentColor.copy(alpha = 0.15f)
val Muted: Color = Color(ColorPalette.mutedToneColor.toULong())

val CardRadius = Corners.card
val BadgeRadius = Sizes.small.dp
val MapRadius = Sizes.medium.dp

/** A saved-and-done message, as the trip's info card shows it. */
val SuccessColor: Color = theme.AppColors.success
