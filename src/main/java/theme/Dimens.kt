package theme

import app.ui.theme.Sizes

/** Sizes of the checkout's notices, in dp as Float. */
object Dimens {
    /** Corner radius of the notice boxes. */
    val cornerRadius: Float = Sizes.medium
}
