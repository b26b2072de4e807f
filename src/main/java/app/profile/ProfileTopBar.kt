package app.profile

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The profile editing page's bar: its title and back arrow (ContentLambda kinds 21 and 22). */
object ProfileTopBar {
    @JvmField val title = barTitle("Профиль")
    @JvmField val backIcon = BackArrow
}
