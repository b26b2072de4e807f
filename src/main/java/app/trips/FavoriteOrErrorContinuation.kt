package app.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.components.BackArrow

/** The content of ScreenContent2's kind 0 button. */
object FavoriteOrErrorContinuation {
    @JvmField val ICON: @Composable RowScope.() -> Unit = { BackArrow() }
}
