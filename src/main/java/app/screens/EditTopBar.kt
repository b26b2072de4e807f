package app.screens

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The registration page's bar: its title and back arrow (ContentLambda kinds 11 and 12). */
object EditTopBar {
    @JvmField val title = barTitle("Регистрация")
    @JvmField val backIcon = BackArrow
}
