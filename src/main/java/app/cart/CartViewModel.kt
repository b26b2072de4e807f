package app.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.CartRepository
import com.ixvelor.plants.domain.model.Cart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The cart screen. Every answer from the repository replaces the cart and sets the badge count
 * to the cart's totalCount.
 */
class CartViewModel(
    private val cartRepository: CartRepository,
    private val cartCountHolder: CartCountHolder,
) : ViewModel() {

    private val _state = MutableStateFlow(CartState())
    val state: StateFlow<CartState> = _state

    init {
        loadCart()
    }

    /** Also the retry of the error state. For an account this first moves the guest cart in. */
    fun loadCart() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true, error = null)
            show(cartRepository.fetchCart())
        }
    }

    /** A quantity of zero or less takes the item out. */
    fun updateQuantity(productId: Int, quantity: Int) {
        viewModelScope.launch { show(cartRepository.updateQuantity(productId, quantity)) }
    }

    fun removeItem(productId: Int) {
        viewModelScope.launch { show(cartRepository.removeFromCart(productId)) }
    }

    private fun show(result: Result<Cart>) {
        result.fold(
            onSuccess = { cart ->
                cartCountHolder.setCount(cart.totalCount)
                _state.value = CartState(isLoading = false, cart = cart)
            },
            // The cart already shown stays; only the message is set.
            onFailure = { e ->
                _state.value = _state.value.copy(isLoading = false, error = e.message ?: "Ошибка загрузки корзины")
            },
        )
    }
}

/** isLoading starts true, so the loading view shows before the first answer. */
data class CartState(
    val isLoading: Boolean = true,
    val cart: Cart? = null,
    val error: String? = null,
)
