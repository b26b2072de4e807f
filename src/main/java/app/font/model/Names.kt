@file:Suppress("unused")
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.font.model

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/**
 * Font(resId, weight, style, loadingStrategy, variationSettings) as ResourceFont's constructor orders
 * them, without the resource id: the call sites lost it (it reads 0, which names no resource) and no
 * caller tells which font it was. The font is therefore loaded as optional, so that the family falls
 * back to the platform's default font in the requested weight instead of failing to load.
 */
object FontSpec {
    @JvmStatic fun create(weight: FontWeight, style: Int, variationSettings: FontVariation.Settings, loadingStrategy: Int): Font =
        Font(0, weight, FontStyle(style), FontLoadingStrategy.OptionalLocal, variationSettings)
}
