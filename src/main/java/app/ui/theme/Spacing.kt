package app.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Every step is a multiple of 8: 8, 16, 24, 32.
 */
object Spacing {
    const val extraLargeSpacing = 32f
    const val largeSpacing = 24f
    const val mediumSpacing = 16f
    const val smallSpacing = 8f

    // The same steps as Dp, under the names the screens read.
    val small = smallSpacing.dp
    val Medium = mediumSpacing.dp
    val Large = largeSpacing.dp
    val contentPadding = mediumSpacing.dp
    val horizontal = mediumSpacing.dp
    val vertical = smallSpacing.dp
}
