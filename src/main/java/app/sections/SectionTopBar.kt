package app.sections

import app.ui.components.BackArrow
import app.ui.components.barTitle

/** The questions page's bar: its title and back arrow (ContentLambda kinds 25 and 26). */
object SectionTopBar {
    @JvmField val title = barTitle("Частые вопросы")
    @JvmField val backIcon = BackArrow
}
