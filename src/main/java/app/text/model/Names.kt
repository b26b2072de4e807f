@file:Suppress("unused")

package app.text.model

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Colours and text units travel as their packed Long values, as in compiled code.

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

/** A packed TextUnit (unit type in bits 32..39: 1 sp, 2 em) back as the TextUnit its value class wraps. */
private fun Long.textUnit(): TextUnit = when (this and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(toInt()).sp
    0x200000000L -> Float.fromBits(toInt()).em
    else -> TextUnit.Unspecified
}

private fun TextUnit.packed(): Long = when (type) {
    TextUnitType.Sp -> 0x100000000L
    TextUnitType.Em -> 0x200000000L
    else -> 0L
} or (value.toRawBits().toLong() and 0xFFFFFFFFL)

object Styles {
    /**
     * TextStyle.copy as R8 left it: the slots given here are color, fontSize, fontWeight, fontFamily,
     * letterSpacing, textAlign, lineHeight and two more, and `default` holds copy's own parameter bits
     * (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 17 lineHeight); a set bit keeps the style's value.
     * The call sites clear no other bit.
     */
    @JvmStatic fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: Int, lineHeight: Long, unused1: Any?, unused2: Any?, default: Int,
    ): TextStyle {
        check(default or ((1 shl 0) or (1 shl 1) or (1 shl 2) or (1 shl 5) or (1 shl 17)) == 0xFFFFFF) { "unmapped copy mask $default" }
        return style.copy(
            color = if (default.has(0)) style.color else androidx.compose.ui.graphics.Color(color.toULong()),
            fontSize = if (default.has(1)) style.fontSize else fontSize.textUnit(),
            fontWeight = if (default.has(2)) style.fontWeight else fontWeight,
            fontFamily = if (default.has(5)) style.fontFamily else fontFamily,
            lineHeight = if (default.has(17)) style.lineHeight else lineHeight.textUnit(),
        )
    }

    /** SpanStyle.fontSize, packed. */
    @JvmStatic fun fontSize(style: SpanStyle): Long = style.fontSize.packed()

    /** ParagraphStyle.lineHeight, packed. */
    @JvmStatic fun lineHeight(style: ParagraphStyle): Long = style.lineHeight.packed()
}
