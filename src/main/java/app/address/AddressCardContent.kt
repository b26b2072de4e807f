/*
 * Draws one delivery address card, and kind chooses what is drawn. Kind 0 emits only the action
 * buttons. Any other kind draws the full card: a location icon, the optional label, the address
 * text, a default marker, and a FlowRow that holds a new kind-0 instance for its buttons. Both
 * pieces share the same address and callbacks, and the buttons are laid out inside the FlowRow's
 * scope.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor
import com.ixvelor.plants.domain.model.DeliveryAddress

internal class AddressCardContent(
    private val address: DeliveryAddress,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val kind: Int
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // Only kind 0 is special; every other number, such as 1 or 7, falls through to the full
        // card.
        when (kind) {
            0 -> {
                // A default address gets no edit button, so on this card it can only be deleted.
                if (!address.isDefault) {
                    TextButton(onClick = onEdit) {
                        Text("Изменить")
                    }
                }
                TextButton(onClick = onDelete) {
                    Text("Удалить")
                }
            }
            else -> {
                Row(Modifier.padding(16.dp)) {
                    Icon(
                        imageVector = Icons.Outlined.LocationOn,
                        contentDescription = null,
                        modifier = Modifier.padding(top = 12.dp),
                        tint = AccentColor
                    )
                    Spacer(Modifier.width(12.dp))
                    // weight(1f) lets the text column take the width left over after the icon and
                    // the 12dp spacer.
                    Column(Modifier.weight(1f)) {
                        // Blank labels, including labels of only whitespace, are hidden, so no
                        // empty bold line appears.
                        if (address.label.isNotBlank()) {
                            Text(
                                text = address.label,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        Text(
                            text = address.text,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The marker appears only for the default address, which is the same case
                        // that drops the edit button.
                        if (address.isDefault) {
                            Spacer(Modifier.height(4.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = Icons.Filled.CheckCircle,
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 4.dp),
                                    tint = AccentColor
                                )
                                Text(
                                    text = "Основной",
                                    color = AccentColor,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        }
                        // The FlowRow lets the buttons wrap onto a new line when the card is too
                        // narrow to fit them side by side.
                        FlowRow(
                            modifier = Modifier.padding(top = 4.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp)
                        ) {
                            // Recursion stops here: kind 0 never reaches this branch, so the
                            // nested instance emits only the buttons.
                            AddressCardContent(address, onEdit, onDelete, 0).invoke()
                        }
                    }
                }
            }
        }
    }
}
