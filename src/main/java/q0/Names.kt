package q0

import androidx.compose.ui.graphics.Color

/** Color helpers on packed colour values. */
object t_2 {
    /** Color.White */
    @JvmField val d: Long = Color.White.value.toLong()

    /** Color.Black */
    @JvmField val b: Long = Color.Black.value.toLong()

    /** Color.copy(alpha = alpha) */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

// checkout
/** Color(value), the boxed colour. */
operator fun t_2.invoke(value: Long): Color = Color(value.toULong())

/** The same, for a colour already boxed (a theme.AppColors colour). */
operator fun t_2.invoke(value: Color): Color = value

/** SolidColor(Color(value)) */
fun T_2(value: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))

// product page and admin orders
/** RectangleShape, the field a of RectangleShapeKt. */
object L_2 {
    @JvmField val a: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
