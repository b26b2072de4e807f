package app.ui.characteristics

import app.ui.components.BackArrow

/** The product page's back arrow (ContentLambda kind 20, in ScreenContent2's product bar). */
object CharacteristicsIcons {
    @JvmField val icon = BackArrow
}
