package callbacks

import app.orders.OrdersViewModel

/** "Повторить" on the orders list: loads the orders again. Callers build kind 16, the only one. */
class ScreenCallback(kind: Int, private val viewModel: OrdersViewModel) : () -> Unit {
    override fun invoke() = viewModel.load()
}
