package orders

import app.orders.ReviewViewModel
import com.ixvelor.plants.domain.model.OrderItem

/** "Повторить" on an order: loads it again. Callers build kind 1, the only one. */
class OrderCallback(private val viewModel: ReviewViewModel, kind: Int) : () -> Unit {
    override fun invoke() = viewModel.loadReviewCandidates()
}

/** "Оставить отзыв" on an item: hands its product's id to [onReview]. Callers build kind 1, the only one. */
class OrderItemCallback(private val onReview: (Any?) -> Unit, private val item: OrderItem, kind: Int) : () -> Unit {
    override fun invoke() = onReview(item.productId)
}
