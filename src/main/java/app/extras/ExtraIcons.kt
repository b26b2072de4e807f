package app.extras

import app.ui.components.BackArrow

/** The settings page's back arrow (ContentLambda's default kind, in the settings bar). */
object ExtraIcons {
    @JvmField val icon = BackArrow
}
