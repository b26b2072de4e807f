package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.components.BackArrow

/** The back button's content (ScreenContent kind 15). */
object BackIcons {
    val back: @Composable RowScope.() -> Unit = { BackArrow() }
}
