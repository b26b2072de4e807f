@file:Suppress("unused")

package G0

import androidx.compose.ui.layout.ContentScale

// ui layout 1.7.6 under shortened names.

// trips lambda
/** ContentScale.Companion: a Crop, b Fit. */
object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
}
