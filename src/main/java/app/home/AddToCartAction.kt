/*
 * Adds a product to the cart, or changes the quantity of a cart line it already has, and then
 * copies the returned cart into the home screen state. On success it updates the shared cart
 * counter and finds the product's line in the cart. It then rewrites that product's cart quantity
 * and cart item id in every section list held in viewModel.uiState. A confirmation message is set
 * only when a new line was added.
 */
package app.home

import com.ixvelor.plants.domain.model.Product

internal class AddToCartAction(
    private val cartItemId: Int?,
    private val viewModel: HomeViewModel,
    private val quantity: Int,
    private val productId: Int,
) {
    suspend fun run() {
        // A non-null cartItemId means the product already has a cart line, so only its quantity is
        // updated; otherwise a new line is created with the given quantity.
        val result = if (cartItemId != null) {
            viewModel.cartRepository.updateQuantity(cartItemId, quantity)
        } else {
            viewModel.cartRepository.addToCart(productId = productId, quantity = quantity)
        }

        result.onSuccess { cart ->
            viewModel.cartCounter.setCount(cart.totalCount)
            // If the returned cart has no line for this product, cartItem is null and the product
            // is written back with quantity 0 and a null cart item id.
            val cartItem = cart.items.find { it.product.id == productId }
            viewModel.uiState.let { stateFlow ->
                val state = stateFlow.value
                // Without loaded sections there is nothing to patch, so neither the product lists
                // nor the message are changed.
                val sections = state.sections ?: return@let

                fun List<Product>.withCartItem(): List<Product> {
                    return map { product ->
                        if (product.id == productId) {
                            product.copy(
                                cartQuantity = cartItem?.quantity ?: 0,
                                cartItemId = cartItem?.id,
                            )
                        } else {
                            product
                        }
                    }
                }

                stateFlow.value = state.copy(
                    sections = sections.copy(
                        slider = sections.slider.withCartItem(),
                        bestsellers = sections.bestsellers.withCartItem(),
                        roses = sections.roses.withCartItem(),
                        seedlings = sections.seedlings.withCartItem(),
                        shrubs = sections.shrubs.withCartItem(),
                    ),
                    addedToCartMessage = if (cartItemId == null) "Добавлено в корзину" else null,
                )
            }
        }
    }
}
