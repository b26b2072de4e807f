/*
 * Drives an order detail page. On creation it fetches the order whose id comes from the saved
 * state. If that order's status is "delivered", it then asks the review repository which of its
 * products can be reviewed. Both steps write into one StateFlow. The candidate step reads the
 * order back from that state and copies it, so it only works once the order has been stored.
 */
package app.orders

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.OrderRepository
import app.auth2.ReviewRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReviewViewModel(
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val reviewRepository: ReviewRepository
) : ViewModel() {

    /**
     * A missing "orderId" falls back to 0, which is still passed to getOrderDetail.
     */
    private val orderId: Int = savedStateHandle.get<Int>("orderId") ?: 0

    private val _state = MutableStateFlow(OrderDetailUiState())
    val state: StateFlow<OrderDetailUiState> = _state

    init {
        loadOrder()
    }

    /** Loads the order; the page's "Повторить" after a failed load calls it again. */
    fun loadOrder() {
        viewModelScope.launch {
            _state.value = OrderDetailUiState(isLoading = true)
            val result = orderRepository.getOrderDetail(orderId)
            result.fold(
                onSuccess = { order ->
                    _state.value = OrderDetailUiState(isLoading = false, order = order)
                    if (order.status == "delivered") {
                        // This runs after the order is stored in the state, which
                        // loadReviewCandidates needs because it reads the order from there.
                        loadReviewCandidates()
                    }
                },
                onFailure = { e -> _state.value = OrderDetailUiState(isLoading = false, error = e.message) }
            )
        }
    }

    fun loadReviewCandidates() {
        val order = _state.value.order ?: return
        if (order.status != "delivered") return
        viewModelScope.launch {
            // A failed fetch is ignored and reviewableProductIds stays as it was.
            reviewRepository.getReviewsToWrite().onSuccess { candidates ->
                val ids = candidates.filter { it.orderId == order.id }.map { it.productId }.toSet()
                _state.value = _state.value.copy(reviewableProductIds = ids)
            }
        }
    }
}
