/*
 * Holds one immutable snapshot of the checkout screen: form fields, loading and address-check
 * flags, delivery windows, saved addresses, the guest notice flag and the placed order. Fields
 * start empty, false or null, and each change is made by copying.
 */
package app.checkout

import com.ixvelor.plants.domain.model.AddressCheck
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.DeliveryWindow
import com.ixvelor.plants.domain.model.Order

data class CheckoutUiState(
    val isLoading: Boolean = false,
    val order: Order? = null,
    val error: String? = null,
    val isLoggedIn: Boolean = false,
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val extraEmail: String = "",
    val address: String = "",
    val comment: String = "",
    val isCheckingAddress: Boolean = false,
    val addressCheck: AddressCheck? = null,
    val deliveryWindows: List<DeliveryWindow> = emptyList(),
    val selectedDeliveryWindow: String = "",
    val savedAddresses: List<DeliveryAddress> = emptyList(),
    val showGuestNotice: Boolean = false,
)
