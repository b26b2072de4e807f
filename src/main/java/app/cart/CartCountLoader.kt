/*
 * Fetches the cart and publishes its total count to the holder, or 0 whenever the fetch fails.
 */
package app.cart

class CartCountLoader(
    private val holder: CartCountHolder
) {

    suspend fun load() {
        holder.cartRepository
            .fetchCart()
            .onSuccess { cart ->
                holder.setCount(cart.totalCount)
            }
            .onFailure {
                holder.setCount(0)
            }
    }
}
