package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.components.BackArrow

/** The back arrow of ContentLambda's kind 13 button. */
object ScreenIcons {
    @JvmField val icon: @Composable RowScope.() -> Unit = { BackArrow() }
}
