package app.trips

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The admin orders page's bar: its title and back arrow (ContentLambda kinds 2 and 3). */
object FavoriteLoadContinuation {
    @JvmField val title = barTitle("Управление заказами")
    @JvmField val backIcon = BackArrow
}
