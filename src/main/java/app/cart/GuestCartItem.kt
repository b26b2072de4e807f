package app.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One line of the guest's cart as the device keeps it. The serial name and the two field names
 * are the stored format; both fields are required.
 */
@Serializable
@SerialName("com.ixvelor.plants.core.cart.GuestCartLine")
data class GuestCartItem(val productId: Int, val quantity: Int)
