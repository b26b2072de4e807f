package app.orders

import com.ixvelor.plants.domain.model.Order

/**
 * The defaults describe a load in progress with no order, no error and no reviewable products.
 */
data class OrderDetailUiState(
    val isLoading: Boolean = true,
    val order: Order? = null,
    val error: String? = null,
    /** ID товаров заказа, на которые можно оставить отзыв. */
    val reviewableProductIds: Set<Int> = emptySet(),
)
