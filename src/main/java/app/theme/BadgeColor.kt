package app.theme

import androidx.compose.ui.graphics.Color

/** Badge background: the theme's error colour, which material's Badge uses by default. */
val BadgeColor: Color = Color(0xFFD97D45)
