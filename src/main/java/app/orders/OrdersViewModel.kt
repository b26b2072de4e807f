/*
 * Exposes the orders screen as a StateFlow filled from the repository. Constructing the view model
 * starts a load. Each load first sets a loading state, then replaces it with either the orders or
 * the failure message.
 */
package app.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.OrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OrdersViewModel(
    private val orderRepository: OrderRepository
) : ViewModel() {

    private val _state = MutableStateFlow(OrdersUiState())
    val state: StateFlow<OrdersUiState> = _state

    init {
        load()
    }

    /** Fetches the orders; the screen's retry calls it again. */
    fun load() {
        viewModelScope.launch {
            // A fresh state drops earlier orders and errors, so a retry shows only loading.
            _state.value = OrdersUiState(isLoading = true)
            val result = orderRepository.getOrders()
            result.fold(
                onSuccess = { orders -> _state.value = OrdersUiState(isLoading = false, orders = orders) },
                onFailure = { e -> _state.value = OrdersUiState(isLoading = false, error = e.message) }
            )
        }
    }
}
