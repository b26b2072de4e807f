@file:Suppress("unused")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Size and padding modifiers under shortened names; sizes travel as the Float of their Dp.

/** SizeKt: c fillMaxSize() (the element) and fillMaxWidth(fraction), d height, p width, l size. */
object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun p(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    // trips lambda
    /** heightIn(min, max); bit 0 of `default` leaves min unspecified, bit 1 max. */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(
            if (default and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
            if (default and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp,
        )
}

/** AspectRatioKt: d aspectRatio(ratio). PaddingKt: j padding(all), i padding(PaddingValues), k padding(horizontal, vertical), l the same with a default mask, n padding(start, top, end, bottom) with a default mask. */
object a_2 {
    @JvmStatic fun d(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
    @JvmStatic fun j(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
    @JvmStatic fun k(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) 0.dp else horizontal.dp,
            if (default and 2 != 0) 0.dp else vertical.dp,
        )

    /** l with the horizontal padding given as an Int. */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Int, vertical: Float, default: Int): Modifier = l(modifier, horizontal.toFloat(), vertical, default)

    @JvmStatic
    fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            if (default and 1 != 0) 0.dp else start.dp,
            if (default and 2 != 0) 0.dp else top.dp,
            if (default and 4 != 0) 0.dp else end.dp,
            if (default and 8 != 0) 0.dp else bottom.dp,
        )
}

// trips
/** c_2.l (size) and c_2.p (width) with the Dp given as an Int. */
fun c_2.l(modifier: Modifier, size: Int): Modifier = c_2.l(modifier, size.toFloat())
fun c_2.p(modifier: Modifier, width: Int): Modifier = c_2.p(modifier, width.toFloat())

// product page and admin orders
/** BoxScope.align(alignment) on [modifier]. */
fun BoxScope.a(modifier: Modifier, alignment: androidx.compose.ui.Alignment): Modifier = modifier.align(alignment)

/** a_2.k (padding(horizontal, vertical)) with the vertical padding given as an Int. */
fun a_2.k(modifier: Modifier, horizontal: Float, vertical: Int): Modifier = a_2.k(modifier, horizontal, vertical.toFloat())

// trips lambda
/** RowScope.weight(weight, fill) on [modifier]. */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)
