/*
 * Exposes material icons through static getters, plus a LazyVerticalGrid entry that takes every
 * parameter positionally along with a bit mask of defaulted ones. The grid bridge resolves each
 * defaulted parameter to the library's own default and then calls LazyVerticalGrid. Its content
 * arrives as an untyped Function1, which is cast to a grid-scope builder and invoked inside the
 * grid's content lambda. k_3 is a nullable mutable field that starts as null.
 */
package q6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import X.invokeComposable

// The material icons that compiled code reads through their cached getters.
// checkout
object a_2 {
    /** Icons.AutoMirrored.Filled.ArrowBack */
    @JvmStatic fun n(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    // settings
    /** Icons.Filled.LocalShipping */
    @JvmStatic fun p(): ImageVector = Icons.Filled.LocalShipping
    // trips
    /** Icons.Filled.QrCodeScanner once built (QrCodeScannerKt._qrCodeScanner) */
    @JvmField var k_3: ImageVector? = null

    // trips lambda
    /**
     * LazyGridDslKt's LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout,
     * verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content), which
     * the same merged class holds; a set bit of `default` takes the library's default.
     */
    @JvmStatic
    fun b(
        columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?,
        reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical?,
        horizontalArrangement: Arrangement.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        // Mask bits: 2 modifier, 4 state, 8 contentPadding, 16 reverseLayout, 32
        // verticalArrangement, 64 horizontalArrangement, 128 flingBehavior, 256 userScrollEnabled.
        // Any clear bit for a nullable parameter requires a non-null value, or the !! throws.
        // Example: default = 6 uses Modifier and a remembered grid state but the padding that was
        // passed in. The cast checks only that content is a Function1, so a builder expecting
        // another receiver fails when it runs.
        @Suppress("UNCHECKED_CAST")
        val cells = content as (LazyGridScope) -> Any?
        LazyVerticalGrid(
            columns,
            if (default and 2 != 0) Modifier else modifier!!,
            if (default and 4 != 0) rememberLazyGridState() else state!!,
            if (default and 8 != 0) PaddingValues(0.dp) else contentPadding!!,
            if (default and 16 != 0) false else reverseLayout,
            if (default and 32 != 0) (if (reverseLayout) Arrangement.Bottom else Arrangement.Top) else verticalArrangement!!,
            if (default and 64 != 0) Arrangement.Start else horizontalArrangement!!,
            if (default and 128 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            if (default and 256 != 0) true else userScrollEnabled,
        ) { cells(this) }
    }
}
