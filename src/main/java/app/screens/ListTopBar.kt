package app.screens

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The password recovery page's bar: its title and back arrow (ContentLambda kinds 7 and 8). */
object ListTopBar {
    @JvmField val title = barTitle("Восстановление пароля")
    @JvmField val backIcon = BackArrow
}
