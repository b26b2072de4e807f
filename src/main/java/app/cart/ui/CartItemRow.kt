/*
 * Draws one cart line as a rounded, tappable row and keeps no state of its own. The quantity
 * stepper, the delete button and the row tap each report back through the caller's callbacks. The
 * price is item.totalPrice exactly as given; nothing here computes it.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.ui.RemoteImage
import androidx.compose.foundation.background
import app.ui.theme.CornerRadius
import app.ui.theme.Primary
import app.ui.components.QuantityStepper
import com.ixvelor.plants.domain.model.CartItem

/**
 * One cart line: picture, name, the line's price, the quantity stepper and removal. Tapping the line opens the product.
 */
@Composable
fun CartItemRow(item: CartItem, onQuantityChange: (Int) -> Unit, onRemove: () -> Unit, onClick: () -> Unit) {
    val product = item.product
    // Modifier order matters here. Clipping comes before background and clickable, so both the
    // fill and the press feedback take the CornerRadius.card shape. Padding comes last, so the 12
    // dp inset lies inside the tappable area.
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(CornerRadius.card))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        RemoteImage(product.imageUrl, product.name, Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)))
        // weight(1f) gives the text column whatever width the 64 dp image and the delete button
        // leave over. A long name therefore wraps, up to two lines, instead of pushing the button
        // off the row.
        Column(Modifier.weight(1f)) {
            Text(product.name, style = MaterialTheme.typography.titleSmall, maxLines = 2)
            Text("${item.totalPrice} ₽", color = Primary, fontWeight = FontWeight.Bold)
            // − at 1 takes the line out.
            QuantityStepper(item.quantity, onQuantityChange)
        }
        // The icon button handles its own tap, so pressing delete calls onRemove without also
        // reaching the row's onClick.
        IconButton(onClick = onRemove) {
            Icon(Icons.Default.Delete, contentDescription = "Удалить")
        }
    }
}
