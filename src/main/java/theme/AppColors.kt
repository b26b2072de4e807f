package theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AccentColor
import app.ui.theme.ColorPalette
import app.ui.theme.Primary

/** Named colours of the screens: the accent, success and danger tones and the statistics' own colours. */
object AppColors {
    val accent: Color = AccentColor
    @get:JvmName("getAccentUpper") val Accent: Color = AccentColor
    val primary: Color = Primary
    val success: Color = Color(0xFF2E7D32)
    val danger: Color = Color(ColorPalette.errorColor.toULong())
    val revenue: Color = Color(0xFF2E7D32)
    val deliveryCost: Color = Color(0xFFD97D45)
    val DiscountBackground: Color = Color(0xFFD32F2F)
}
