/*
 * Shows a product's photos in a horizontal pager, one page per image drawn by photoPageContent,
 * with a page counter laid over the bottom centre. A second entry point takes a Composer and a
 * changed flag directly and runs the composable through invokeComposable.
 */
package app.catalog.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.characteristics.photoPageContent
import X.invokeComposable

/** The product's photos, one page each, with "N из M" when there are several. */
object ImageGalleryKt {
    /**
     * Casts the untyped list to List<String> without checking it, so a list of anything else fails
     * only where its elements are read as strings.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @JvmName("ImageGalleryWithComposer") // the composable below compiles to the plain name with these parameters
    fun ImageGallery(images: List<*>, productName: String, modifier: Modifier, composer: Composer, changed: Int) =
        composer.invokeComposable { ImageGallery(images as List<String>, productName, modifier) }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun ImageGallery(images: List<String>, productName: String, modifier: Modifier) {
        Box(modifier) {
            // The page count is a lambda over images.size, so the pager asks it again whenever it
            // needs the count.
            val pager = rememberPagerState { images.size }
            HorizontalPager(pager, Modifier.fillMaxSize(), pageContent = photoPageContent(images, productName))
            // The counter appears only when there are two or more images, so a single photo has no
            // overlay.
            if (images.size > 1) {
                // currentPage counts from zero, so the first of three photos reads "1 из 3". The
                // outer padding keeps the pill 8dp off the edge, and the inner padding sits inside
                // the dark background.
                Text(
                    "${pager.currentPage + 1} из ${images.size}",
                    Modifier.align(Alignment.BottomCenter).padding(8.dp)
                        .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
