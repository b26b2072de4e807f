package app.ui

import app.cart.CartState

/**
 * The cart list's key for ScreenContentRenderer kind 0: by [kind], 1 gives the product id of the
 * line at an index of [state]'s cart.
 */
class ScreenActionCallback(private val state: CartState, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        1 -> state.cart!!.items[index].product.id
        else -> index
    }
}
