package app.screens

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The sign-in page's bar: its title and back arrow (ContentLambda kinds 9 and 10). */
object DetailTopBar {
    @JvmField val title = barTitle("Вход")
    @JvmField val backIcon = BackArrow
}
