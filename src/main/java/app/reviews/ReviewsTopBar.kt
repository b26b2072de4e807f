package app.reviews

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The review page's bar: its title and back arrow (ContentLambda kinds 23 and 24). */
object ReviewsTopBar {
    @JvmField val title = barTitle("Отзыв")
    @JvmField val backIcon = BackArrow
}
