/*
 * Sets a product's cart quantity, updating its existing cart line or adding one when it has no
 * line id, then copies the returned cart into the shared cart counter and into that product's card
 * in the catalog state.
 */
package app.catalog

class CartQuantityUpdater(
    private val cartItemId: Int?,
    private val viewModel: ProductCatalogViewModel,
    private val quantity: Int,
    private val productId: Int,
) {
    suspend operator fun invoke() {
        val result = if (cartItemId != null) {
            viewModel.cartRepository.updateQuantity(cartItemId, quantity)
        } else {
            viewModel.cartRepository.addToCart(productId, quantity)
        }
        if (result.isSuccess) {
            val cart = result.getOrThrow()
            viewModel.cartCountProvider.setCount(cart.totalCount)
            // A product missing from the returned cart gets quantity 0 and a null line id; a
            // failed request changes nothing.
            val cartItem = cart.items.find { it.product.id == productId }
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                products = viewModel.mutableState.value.products.map { product ->
                    if (product.id == productId) {
                        product.copy(
                            cartQuantity = cartItem?.quantity ?: 0,
                            cartItemId = cartItem?.id,
                        )
                    } else product
                }
            )
        }
    }
}
