package app.checkout

import com.ixvelor.plants.domain.model.AddressCheck
import com.ixvelor.plants.domain.model.DeliveryWindow
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.SavedAddress

/**
 * An immutable snapshot that is replaced via copy on every change. order stays null until creation
 * succeeds.
 */
data class CheckoutUiState(
    val isLoading: Boolean,
    val order: Order?,
    val error: String?,
    val isLoggedIn: Boolean,
    val name: String,
    val phone: String,
    val email: String,
    val extraEmail: String,
    val address: String,
    val comment: String,
    val isCheckingAddress: Boolean,
    val addressCheck: AddressCheck?,
    val deliveryWindows: List<DeliveryWindow>,
    val selectedDeliveryWindow: String,
    val savedAddresses: List<SavedAddress>,
    val showGuestNotice: Boolean,
)
