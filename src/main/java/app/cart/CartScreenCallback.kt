package app.cart

/** A cart row's actions: a new quantity for a product (0 or less takes it out), or its removal. */
class CartScreenCallback(private val viewModel: CartViewModel) : (Int, Int) -> Unit {
    override fun invoke(productId: Int, quantity: Int) = viewModel.updateQuantity(productId, quantity)

    fun remove(productId: Int) = viewModel.removeItem(productId)
}
