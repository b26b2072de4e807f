/*
 * Adds the currently selected quantity of the view model's product to the cart. On success it sets
 * the shared cart count from the returned cart and copies that cart's line for this product into
 * the state. On failure it only logs, and the state is left as it was.
 */
package app.ui.characteristics

import android.util.Log

internal suspend fun ProductDetailViewModel.addToCartAction() {
    val pid = productId
    val qty = mutableUiState.value.quantity
    val result = cartRepository.addToCart(pid, qty)
    result.onSuccess { cart ->
        cartCountProvider.setCount(cart.totalCount)
        // A missing match gives cartQuantity 0 and a null cartItemId.
        val item = cart.items.find { it.product.id == pid }
        val product = mutableUiState.value.product
        // With no product loaded, addedToCart also stays unset.
        if (product != null) {
            mutableUiState.value =
                mutableUiState.value.copy(
                    product =
                        product.copy(
                            cartQuantity = item?.quantity ?: 0,
                            cartItemId = item?.id,
                        ),
                    addedToCart = true,
                )
        }
    }
    result.onFailure { e ->
        Log.e("ProductDetailVM", "addToCart failed: ${e.message}")
    }
}
