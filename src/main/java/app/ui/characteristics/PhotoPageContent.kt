/*
 * Builds the pager's page lambda, which shows one photo URL with a caption counted from one, so
 * page 0 of 4 photos reads as photo 1 of 4. Page must be below photos.size, because the list is
 * indexed directly.
 */
package app.ui.characteristics

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.catalog.ui.CoroutineUtils

internal fun photoPageContent(
    photos: List<String>,
    productName: String,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val url: String = photos[page]
    val pageSize: Int = photos.size
    CoroutineUtils.showImage(
        url = url,
        description = "$productName, фото ${page + 1} из $pageSize",
        modifier = androidx.compose.foundation.layout.c_2.c,
    )
}
