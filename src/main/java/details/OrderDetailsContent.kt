package details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.orders.OrderDetailContent
import app.orders.OrderReviewLambdas
import app.trips.ListItemRenderer
import com.ixvelor.plants.domain.model.Order

/**
 * An order's list: header, delivery card with the shipments, "Товары", one card per item (a tap or
 * "Оставить отзыв" hands the product's id to [onReview]) and the total.
 */
class OrderDetailsContent(
    private val order: Order,
    private val onReview: (Any?) -> Unit,
    private val state: State<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // Header, delivery card with the shipments, "Товары" and total: OrderDetailContent and OrderReviewLambdas.
        item { Card(Modifier.fillMaxWidth()) { OrderDetailContent(order, 3).invoke(this, currentComposer, 0) } }
        item { OrderDetailContent(order, 1).invoke(this, currentComposer, 0) }
        item { OrderReviewLambdas.ProductsHeaderItem.invoke(this, currentComposer, 0) }
        // One card per item, ListItemRenderer's item kind.
        items(order.items.size, key = { "i${order.items[it].id}" }) { index ->
            ListItemRenderer(order.items, onReview, state, 6).renderItem(this, index)
        }
        item { OrderDetailContent(order, 2).invoke(this, currentComposer, 0) }
    }
}
