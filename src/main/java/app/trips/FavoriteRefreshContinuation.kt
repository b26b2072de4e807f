package app.trips

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The search page's bar: its title and back arrow (ContentLambda kinds 4 and 5). */
object FavoriteRefreshContinuation {
    @JvmField val title = barTitle("Поиск")
    @JvmField val backIcon = BackArrow
}
