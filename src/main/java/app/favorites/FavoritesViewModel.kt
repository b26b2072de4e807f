/*
 * Backs the favorites screen and its shared counters. At construction it checks for an access
 * token: without one it publishes a login-required state and a zero favorite count. With a token
 * it shows cached favorites at once and then refreshes quietly, or refreshes with a loading state
 * when the cache is empty. Each successful refresh replaces the list and the favorite count. Cart
 * changes update the cart counter and patch the matching product's cart fields in the list. All
 * work runs in separate viewModelScope coroutines, so the last write to _uiState wins.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SecureTokenStore
import app.auth2.CartRepository
import app.auth2.FavoriteRepository
import app.cart.CartCountHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val cartRepository: CartRepository,
    private val favoriteCountProvider: FavoriteCountProvider,
    private val cartCountProvider: CartCountHolder,
    tokenManager: SecureTokenStore
) : ViewModel() {
    /**
     * Every update assigns a new state object or a copy and never mutates it in place.
     */
    private val _uiState = MutableStateFlow(FavoritesUiState())
    val uiState: StateFlow<FavoritesUiState> = _uiState

    init {
        if (!tokenManager.hasAccessToken()) {
            _uiState.value = FavoritesUiState(isLoading = false, requiresLogin = true)
            // Zeroes the shared favorite badge so it shows no stale count.
            favoriteCountProvider.count.value = 0
        } else {
            viewModelScope.launch {
                val cached = favoriteRepository.loadCachedFavorites()
                if (cached.isNotEmpty()) {
                    _uiState.value = FavoritesUiState(isLoading = false, favorites = cached)
                    favoriteCountProvider.count.value = cached.size
                    // A silent refresh keeps the cached list visible, and a failed one leaves it
                    // unchanged instead of showing an error.
                    loadFavorites(silent = true)
                } else {
                    loadFavorites(silent = false)
                }
            }
        }
    }

    fun loadFavorites(silent: Boolean) {
        viewModelScope.launch {
            // A silent call skips the loading state, so the current list stays on screen while
            // refreshing.
            if (!silent) {
                _uiState.value = FavoritesUiState(isLoading = true)
            }
            favoriteRepository.refreshFavorites()
                .onSuccess { items ->
                    _uiState.value = FavoritesUiState(isLoading = false, favorites = items)
                    favoriteCountProvider.count.value = items.size
                }
                .onFailure { error ->
                    if (!silent) {
                        _uiState.value = FavoritesUiState(isLoading = false, error = error.message)
                    }
                }
        }
    }

    /**
     * Updates an existing cart line when variantId is given, otherwise adds the product; for
     * example, variantId = null and quantity = 2 calls addToCart(productId, 2).
     */
    fun cartSync(
        variantId: Int?,
        quantity: Int,
        productId: Int
    ) {
        viewModelScope.launch {
            val result = if (variantId != null) {
                cartRepository.updateQuantity(variantId, quantity)
            } else {
                cartRepository.addToCart(productId, quantity)
            }
            result.onSuccess { cart ->
                cartCountProvider.setCount(cart.totalCount)
                // If the product is missing from the returned cart, the quantity becomes 0 and
                // cartItemId becomes null.
                val cartItem = cart.items.firstOrNull { it.product.id == productId }
                // State is read after the cart call returns, so a refresh that finished in the
                // meantime is kept.
                val current = _uiState.value
                val updated = current.favorites.map { item ->
                    if (item.product.id == productId) {
                        item.copy(
                            product = item.product.copy(
                                cartQuantity = cartItem?.quantity ?: 0,
                                cartItemId = cartItem?.id
                            )
                        )
                    } else {
                        item
                    }
                }
                _uiState.value = current.copy(favorites = updated)
            }
        }
    }

    fun favoriteCheck(favoriteId: Int) {
        viewModelScope.launch {
            // Only a successful toggle reloads the list with a loading state; a failure changes
            // nothing.
            favoriteRepository.toggleFavorite(favoriteId)
                .onSuccess { loadFavorites(silent = false) }
        }
    }
}
