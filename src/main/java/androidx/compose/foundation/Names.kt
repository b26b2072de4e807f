@file:Suppress("unused")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// foundation 1.7.6 under shortened names.

/** BackgroundKt: b background(color, shape), the colour packed or boxed. */
object a_2 {
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    // trips lambda
    /**
     * ClickableKt: e clickable(enabled, onClickLabel, role, onClick), its $default mask first; bit 0
     * takes enabled = true, bit 1 no label, bit 2 no role.
     */
    @JvmStatic
    fun e(default: Int, modifier: Modifier, onClickLabel: String?, onClick: () -> Unit, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = if (default and 1 != 0) true else enabled,
            onClickLabel = if (default and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )
}
