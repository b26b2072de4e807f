package app.ui.theme

/** Sizes of the screens in dp as Float: CardCorner the corner of the product page's card. */
object Dimens {
    const val CardCorner: Float = Sizes.large
}
