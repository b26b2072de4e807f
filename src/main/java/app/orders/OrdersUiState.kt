/*
 * Holds the orders screen state; it starts out loading, with no orders and no error.
 */
package app.orders

import com.ixvelor.plants.domain.model.Order

data class OrdersUiState(
    val isLoading: Boolean = true,
    val orders: List<Order> = emptyList(),
    val error: String? = null
)
