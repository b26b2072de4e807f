package app.trips

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The delete button's content (ScreenContent kind 6), as the shipment card draws it. */
object IconResources {
    val deleteIcon: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Delete, contentDescription = null) }
}
