package app.orders

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The orders page's bar: its title and back arrow (ContentLambda kinds 18 and 19). */
object OrdersTopBar {
    @JvmField val title = barTitle("Мои заказы")
    @JvmField val backIcon = BackArrow
}
