@file:Suppress("unused")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package D

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import X.invokeComposable

// foundation-layout 1.7.6 under shortened names. Sizes travel as the Float of their Dp.

typealias D_2 = ColumnScope
typealias u0_2 = RowScope
typealias m0_2 = PaddingValues
typealias Y_2 = androidx.compose.foundation.layout.FlowRowScope

/** Spacer(modifier), as an outline with the composer first. */
object e_2 {
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = composer.invokeComposable { Spacer(modifier) }
}

/** Arrangement: a Start, c Top, d Center, f SpaceBetween, g spacedBy(dp). */
object l {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** PaddingValues(start, top, end, bottom) (PaddingValuesImpl). */
fun n0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
