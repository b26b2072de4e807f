package q0

import androidx.compose.ui.graphics.Color

/** Color helpers on packed colour values. */
object t_2 {
    /** Color.White */
    @JvmField val d: Long = Color.White.value.toLong()

    /** Color.copy(alpha = alpha) */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
