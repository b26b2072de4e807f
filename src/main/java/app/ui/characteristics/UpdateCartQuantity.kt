/*
 * Sets the product's quantity in the cart. It updates the existing cart line by its id, or adds a
 * new line when the product has none yet. It then refreshes the shared cart count and the
 * product's cart fields from the returned cart.
 */
package app.ui.characteristics

import com.ixvelor.plants.domain.model.Product

internal suspend fun ProductDetailViewModel.updateCartQuantity(
    product: Product,
    newQty: Int,
) {
    val pid = productId
    val result =
        if (product.cartItemId != null) {
            cartRepository.updateQuantity(product.cartItemId, newQty)
        } else {
            cartRepository.addToCart(pid, newQty)
        }
    result.onSuccess { cart ->
        cartCountProvider.setCount(cart.totalCount)
        // If the returned cart lacks this product, cartQuantity becomes 0 and cartItemId becomes
        // null.
        val item = cart.items.find { it.product.id == pid }
        val current = mutableUiState.value.product
        if (current != null) {
            // Unlike addToCartAction, this leaves addedToCart unchanged.
            mutableUiState.value =
                mutableUiState.value.copy(
                    product =
                        current.copy(
                            cartQuantity = item?.quantity ?: 0,
                            cartItemId = item?.id,
                        ),
                )
        }
    }
}
