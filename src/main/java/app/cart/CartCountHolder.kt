/*
 * Holds the shared cart item count as a state flow that starts at 0.
 */
package app.cart

import app.auth2.CartRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

class CartCountHolder(
    val cartRepository: CartRepository
) {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val mutableCount = MutableStateFlow(0)

    val count = mutableCount

    fun setCount(value: Int) {
        mutableCount.value = value
    }
}
