package app.orders

import app.ui.components.BackArrow

/** The order page's back arrow (ContentLambda kind 17, in ScreenContent2's order bar). */
object OrdersIcons {
    @JvmField val icon = BackArrow
}
