/*
 * Java-callable entry points that draw a LazyRow or LazyColumn, turning nullable arguments plus a
 * default bitmask into a full library call. A set bit selects the library's default for that
 * parameter. A clear bit uses the passed value, and `!!` throws NullPointerException if that value
 * is null. The untyped content function is turned into a LazyListScope receiver lambda by the
 * private lazy helper before it reaches the library.
 */
@file:Suppress("unused")

package a

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import X.invokeComposable

// foundation lazy lists 1.7.6 under shortened names; a set bit of `default` takes the library's default.

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

/** LazyDslKt: e LazyRow, d LazyColumn, with their nine parameters; i a cached icon. */
object a_2 {
    /**
     * Example: default = 3 (bits 0 and 1) uses the plain Modifier and a freshly remembered
     * LazyListState, while contentPadding, arrangement, alignment and flingBehavior must then be
     * non-null.
     */
    @JvmStatic
    fun e(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        // Bits 0 to 7 follow the library's parameter order: modifier, state, contentPadding,
        // reverseLayout, arrangement, alignment, fling behaviour, userScrollEnabled.
        LazyRow(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) rememberLazyListState() else state!!,
            if (default.has(2)) PaddingValues(0.dp) else contentPadding!!,
            if (default.has(3)) false else reverseLayout,
            if (default.has(4)) (if (reverseLayout) Arrangement.End else Arrangement.Start) else horizontalArrangement!!,
            if (default.has(5)) Alignment.Top else verticalAlignment!!,
            if (default.has(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            if (default.has(7)) true else userScrollEnabled,
            content.lazy(),
        )
    }

    /**
     * Uses the same mask layout as e, with a vertical arrangement and a horizontal alignment. A
     * bit 5 default aligns items to Start.
     */
    @JvmStatic
    fun d(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        // With bit 4 set, the arrangement follows the passed reverseLayout: Bottom when true and
        // Top when false.
        LazyColumn(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) rememberLazyListState() else state!!,
            if (default.has(2)) PaddingValues(0.dp) else contentPadding!!,
            if (default.has(3)) false else reverseLayout,
            if (default.has(4)) (if (reverseLayout) Arrangement.Bottom else Arrangement.Top) else verticalArrangement!!,
            if (default.has(5)) Alignment.Start else horizontalAlignment!!,
            if (default.has(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            if (default.has(7)) true else userScrollEnabled,
            content.lazy(),
        )
    }

    // tracking
    /** Icons.Filled.PhoneAndroid once built (PhoneAndroidKt._phoneAndroid), which the same merged class holds */
    @JvmField var i: androidx.compose.ui.graphics.vector.ImageVector? = null
}

/**
 * The scope receiver becomes the function's single argument, and its result is dropped. The
 * parameter type is not checked here, so a function expecting something other than a LazyListScope
 * fails only when the list calls it.
 */
@Suppress("UNCHECKED_CAST")
private fun Function1<*, *>.lazy(): LazyListScope.() -> Unit = { (this@lazy as (LazyListScope) -> Any?)(this) }
