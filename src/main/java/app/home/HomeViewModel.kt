/*
 * Holds the home tab's state in uiState. Each public method launches a coroutine in viewModelScope
 * and hands this view model to a helper that does the work. Those coroutines are cancelled when
 * the view model is cleared.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.CartRepository
import app.auth2.FavoriteRepository
import app.auth2.PlantRepository
import app.cart.CartCountHolder
import app.favorites.FavoriteCountProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Главная: подборки товаров, корзина и избранное из карточек. */
class HomeViewModel(
    val plantRepository: PlantRepository,
    val cartRepository: CartRepository,
    val favoriteRepository: FavoriteRepository,
    val cartCounter: CartCountHolder,
    val favoriteCounter: FavoriteCountProvider,
) : ViewModel() {
    val uiState = MutableStateFlow(HomeUiState())

    init {
        // Starts the first load as soon as the view model is created, so the screen needs no call
        // to fill itself.
        viewModelScope.launch { SectionsLoader(this@HomeViewModel).load() }
    }

    /** Loads the sections; a silent load keeps what is on screen. */
    fun setLoading(silent: Boolean) {
        // The silent flag goes straight to SectionsFetcher.
        viewModelScope.launch { SectionsFetcher(silent, this@HomeViewModel).fetch() }
    }

    fun setQuantity(productId: Int, cartItemId: Int?, quantity: Int) {
        // cartItemId may be null, and it is passed on to AddToCartAction as it is.
        viewModelScope.launch { AddToCartAction(cartItemId, this@HomeViewModel, quantity, productId).run() }
    }

    fun toggleWishlist(productId: Int) {
        // Each tap launches its own coroutine, so rapid taps start overlapping toggles.
        viewModelScope.launch { ToggleWishlistAction(this@HomeViewModel, productId).run() }
    }
}
