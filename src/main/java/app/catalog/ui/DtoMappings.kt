/*
 * Turns network user and cart DTOs into domain models.
 */
package app.catalog.ui

import app.auth2.toProduct
import com.ixvelor.plants.core.network.CartDto
import com.ixvelor.plants.core.network.UserDto
import com.ixvelor.plants.domain.model.Cart
import com.ixvelor.plants.domain.model.CartItem
import com.ixvelor.plants.domain.model.Profile
import com.ixvelor.plants.domain.model.User

fun UserDto.toUser(): User {
  val profileDto = profile
  val domainProfile = if (profileDto != null) {
    // The arguments are positional, so their order must follow Profile's constructor; two swapped
    // flags would still compile.
    Profile(
        profileDto.phone, profileDto.geo, profileDto.image, profileDto.emailPush,
        profileDto.phonePush, profileDto.pushEnabled, profileDto.orderStatusPush,
        profileDto.deliveryStatusPush, profileDto.promoPush, profileDto.newItemsPush
    )
  } else {
    null
  }
  return User(id, username, email, firstName, lastName, isStaff, hasPassword, domainProfile)
}

/**
 * Cost and count are copied from the DTO, not summed from the lines.
 */
fun CartDto.toCart(): Cart = Cart(id, items.map { CartItem(it.id, it.product.toProduct(), it.quantity, it.totalPrice) }, totalCost, totalCount)
