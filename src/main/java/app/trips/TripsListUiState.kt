/*
 * Holds trips screen state: loaded trips and load error, create-sheet form and its error,
 * unassigned orders and picked order ids.
 */
package app.trips

import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.Trip

data class TripsListUiState(
    val isLoading: Boolean,
    val trips: List<Trip>,
    val error: String?,
    val showCreateSheet: Boolean,
    val newTitle: String,
    val newDate: String,
    val unassignedOrders: List<Order>,
    val selectedOrderIds: Set<Int>,
    val isCreating: Boolean,
    val createError: String?,
    val searchQuery: String = "",
)
