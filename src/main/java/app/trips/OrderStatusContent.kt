/*
 * Shows the order's statusDisplay label followed by a nested FlowRow holding the two action
 * buttons; invoke needs a FlowRowScope, which the caller's FlowRow supplies.
 */
package app.trips

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.Primary
import com.ixvelor.plants.domain.model.Order

@OptIn(ExperimentalLayoutApi::class)
internal class OrderStatusContent(
    val order: Order,
    val leadingContent: () -> Unit,
    val trailingContent: () -> Unit,
    val secondaryEnabled: Boolean,
    val deliveredFlag: Boolean,
) {

    @Composable
    operator fun FlowRowScope.invoke() {
        Text(
            text = order.statusDisplay,
            color = Primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
        FlowRow {
            // secondaryEnabled passes through as the row's secondaryEnabled and deliveredFlag
            // becomes its primaryFlag, so only secondaryEnabled can disable a button.
            ActionButtonsRow(
                leadingContent,
                trailingContent,
                secondaryEnabled,
                deliveredFlag,
            ).run { invoke() }
        }
    }

}
