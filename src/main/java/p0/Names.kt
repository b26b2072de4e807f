package p0

import androidx.compose.ui.geometry.Size

// ui-geometry 1.7.6 under shortened names.

/** Size: d width, b height. */
object f_2 {
    @JvmStatic fun d(size: Size): Float = size.width
    @JvmStatic fun b(size: Size): Float = size.height
}
