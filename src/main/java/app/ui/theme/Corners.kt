package app.ui.theme

import androidx.compose.ui.unit.dp

/** Corner radii of cards, chips, buttons and the top bar, on the theme's shape sizes. */
object Corners {
    val card = Sizes.large.dp
    val chip = Sizes.small.dp
    val button = Sizes.medium.dp
    val topBar = Sizes.large.dp
}

/** The corner radii under the names the screens read. */
object CornerRadius {
    val medium = Sizes.medium.dp
    val card = Corners.card
    val button = Corners.button
    val Large = Corners.card
}
