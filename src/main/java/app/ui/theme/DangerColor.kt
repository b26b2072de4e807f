package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Цвет опасных действий (выход, удаление аккаунта). */
val DangerColor = Color(ColorPalette.inverseSurfaceColor.toULong())
