package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.catalog.ui.RemoteImage
import X.invokeComposable

/** RemoteImage with the composer handed in; bit 7 of `default` takes the full alpha. */
object Images {
    @JvmStatic
    fun RemoteImage(
        model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, alpha: Float,
        composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        RemoteImage(model, contentDescription, modifier, contentScale, if (default and 0x80 != 0) 1.0f else alpha)
    }
}
