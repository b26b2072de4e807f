package app.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.components.BackArrow

/** The add and edit buttons' content (ScreenContent kinds 2 and 3), as the shipment card draws them, and ContentLambda kind 6's back arrow. */
object ActionIcons {
    val addIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Add, contentDescription = null) }
    val editIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Edit, contentDescription = null) }
    @JvmField val icon = BackArrow
}
