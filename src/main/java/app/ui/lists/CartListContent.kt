package app.ui.lists

import androidx.compose.foundation.lazy.LazyListScope
import app.cart.CartScreenCallback
import app.cart.CartViewModel
import app.trips.ListItemRenderer
import com.ixvelor.plants.domain.model.Cart

/**
 * The cart list's rows, one cart row (ListItemRenderer kind 4) per line keyed by product; [onItemAction] gets the
 * product id of a tapped line. [kind] names the list, as the screen lambdas do.
 */
class CartListContent(
    private val cart: Cart,
    private val viewModel: CartViewModel,
    private val onItemAction: (Any?) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val callback = CartScreenCallback(viewModel)
        scope.items(cart.items.size, key = { cart.items[it].product.id }) { index ->
            ListItemRenderer(cart.items, callback, onItemAction, 4).renderItem(this, index)
        }
    }
}
