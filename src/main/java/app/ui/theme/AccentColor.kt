package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The accent as a Compose colour: the palette's primary green. */
val AccentColor: Color = Color(ColorPalette.accent.toULong())
