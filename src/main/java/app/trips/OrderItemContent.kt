/*
 * Draws one item row of an order: its picture, its name, quantity times price, and the line total.
 * It shows a review button only when the item's product id is in the order detail state's
 * reviewableProductIds. Tapping that button passes the product id to onReview.
 */
package app.trips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.ui.RemoteImage
import app.orders.OrderDetailUiState
import app.orders.OrderReviewLambdas
import com.ixvelor.plants.domain.model.OrderItem

/**
 * An item of the order: picture, name, quantity and price, the line's sum; "Оставить отзыв" where the
 * order detail [state] lists its product as reviewable.
 */
@Composable
fun OrderItemContent(item: OrderItem, onReview: (Int) -> Unit, state: State<*>) {
    // state must hold an OrderDetailUiState, or this cast throws ClassCastException. The row reads
    // the value when it composes.
    val reviewable = item.productId in (state.value as OrderDetailUiState).reviewableProductIds
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        RemoteImage(item.productImage, item.productName, Modifier.size(60.dp).clip(RoundedCornerShape(8.dp)))
        Spacer(Modifier.size(12.dp))
        // Takes the remaining width, so the total stays at the right edge.
        Column(Modifier.weight(1f)) {
            Text(item.productName, fontWeight = FontWeight.Medium)
            Text("${item.quantity} x ${item.price} ₽", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            // Zero content padding lines the button up with the text above it.
            if (reviewable) TextButton(onClick = { onReview(item.productId) }, contentPadding = PaddingValues(0.dp)) { OrderReviewLambdas.ReviewButtonItem.invoke(this, currentComposer, 0) }
        }
        // The line total is quantity times price. For example, 3 items at 250 show "750 ₽".
        Text("${item.quantity * item.price} ₽", fontWeight = FontWeight.Bold)
    }
}
