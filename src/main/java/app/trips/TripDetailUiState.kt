package app.trips

import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.Trip

/**
 * `isLoading` defaults to true, so the screen shows loading until the first trip load finishes.
 * Form inputs are kept as raw strings, as typed.
 */
data class TripDetailUiState(
    val isLoading: Boolean = true,
    val trip: Trip? = null,
    val error: String? = null,
    val editTitle: String = "",
    val editDate: String = "",
    val editNotes: String = "",
    val isSavingInfo: Boolean = false,
    val infoMessage: String? = null,
    val showAddOrdersSheet: Boolean = false,
    val unassignedOrders: List<Order> = emptyList(),
    val selectedOrderIdsToAdd: Set<Int> = emptySet(),
    val newFuelType: String = "",
    val newFuelCost: String = "",
    val newExpenseCategory: String = "",
    val newExpenseAmount: String = "",
    val newExpenseNote: String = "",
    val newReceiptNote: String = "",
    val isUploadingReceipt: Boolean = false,
    val isMutating: Boolean = false,
    val mutationError: String? = null,
    val deleted: Boolean = false,
    val completeDate: String = "",
    val isCompleting: Boolean = false,
    val completeError: String? = null,
    val awaitingPin: Boolean = false,
    val pinInput: String = "",
    val pinError: String? = null,
    val expenseTitle: String = "",
    val mileage: String = "",
) {
    companion object {
        /**
         * copy with the default mask, as Java calls it: the state, the 29 fields and the mask. Java
         * cannot name the synthetic copy\$default, so this forwards to it by its JVM name.
         */
        @JvmStatic
        fun copy(vararg args: Any?): TripDetailUiState =
            TripDetailUiState::class.java.declaredMethods.first { it.name == "copy\$default" }
                .invoke(null, *args, null) as TripDetailUiState
    }
}
