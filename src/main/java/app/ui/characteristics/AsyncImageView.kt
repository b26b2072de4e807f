package app.ui.characteristics

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.catalog.ui.RemoteImage

/** A picture loaded from [url], as the frost-zone map draws its layers. */
@Composable
internal fun AsyncImageView(url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    RemoteImage(url, contentDescription, modifier, contentScale)
}
