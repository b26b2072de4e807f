package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvelor.plants.domain.model.Shipment

/** Icon of a bottom navigation item, filled when [selected]. */
@Composable
internal fun BoxScope.BottomNavIcon(item: BottomNavItem, selected: Boolean) {
    // The label doubles as the icon's content description for accessibility services.
    Icon(
        imageVector = if (selected) item.selectedIcon else item.unselectedIcon,
        contentDescription = item.label,
    )
}

/**
 * Button content: a progress indicator while [isLoading], otherwise "Сохранить"
 * for an existing [shipment] or "Отправить" for a new one.
 */
@Composable
internal fun RowScope.ShipmentButtonContent(isLoading: Boolean, shipment: Shipment?) {
    // While loading, the indicator replaces the label entirely, so the button shows no text.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
    } else {
        // The label depends only on whether shipment is null, never on its fields.
        Text(
            text = if (shipment != null) "Сохранить" else "Отправить",
            fontWeight = W0.z_2.h,
        )
    }
}
