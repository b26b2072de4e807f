@file:Suppress("unused")

package app.text.unit

import androidx.compose.ui.unit.TextUnitType

// A packed TextUnit holds its unit type in bits 32..39 (1 sp, 2 em) and its Float value in the low 32 bits.

/** TextUnit.type and TextUnit.value, read from the packed Long. */
object Color {
    @JvmStatic fun typeOf(packed: Long): Long = packed and 0xFF00000000L
    @JvmStatic fun valueOf(packed: Long): Float = Float.fromBits(packed.toInt())
}

/** TextUnitType equality, on packed unit types. */
object ColorUtils {
    @JvmStatic fun equal(a: Long, b: Long): Boolean = TextUnitType(a) == TextUnitType(b)
}
