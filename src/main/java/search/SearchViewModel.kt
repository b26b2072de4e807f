package search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.CartRepository
import app.auth2.FavoriteRepository
import app.auth2.PlantRepository
import app.cart.CartCountHolder
import app.favorites.FavoriteCountProvider
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.ProductFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Поиск: товары по строке запроса, корзина и избранное из карточек. */
class SearchViewModel(
    private val plantRepository: PlantRepository,
    private val cartRepository: CartRepository,
    private val favoriteRepository: FavoriteRepository,
    private val cartCounter: CartCountHolder,
    private val favoriteCounter: FavoriteCountProvider,
) : ViewModel() {
    val uiState = MutableStateFlow(SearchUiState())

    private var searchJob: Job? = null

    /**
     * The field shows [query] at once. A blank query clears the results; otherwise the search runs
     * once typing has paused for [SEARCH_DELAY_MS], and a newer query cancels the pending one.
     */
    fun onQueryChange(query: String) {
        uiState.value = uiState.value.copy(query = query)
        searchJob?.cancel()
        if (query.isBlank()) {
            uiState.value = uiState.value.copy(results = emptyList())
            return
        }
        searchJob = viewModelScope.launch {
            delay(SEARCH_DELAY_MS)
            // A failed search shows no results.
            val found = plantRepository.searchProducts(1, query.trim(), null, null, ProductFilter())
            uiState.value = uiState.value.copy(results = found.getOrNull()?.first ?: emptyList())
        }
    }

    /** The card's stepper: the product's cart line set to [quantity] (0 removes it). */
    fun setQuantity(product: Product, quantity: Int) {
        viewModelScope.launch {
            val itemId = product.cartItemId
            val result = if (itemId != null) cartRepository.updateQuantity(itemId, quantity) else cartRepository.addToCart(productId = product.id, quantity = quantity)
            val cart = result.getOrNull() ?: return@launch
            cartCounter.setCount(cart.totalCount)
            val line = cart.items.find { it.product.id == product.id }
            patch(product.id) { it.copy(cartQuantity = line?.quantity ?: 0, cartItemId = line?.id) }
        }
    }

    /** The card's heart; the counter moves by one after a successful toggle. */
    fun toggleFavorite(product: Product) {
        viewModelScope.launch {
            val isFavorite = favoriteRepository.toggleFavorite(product.id).getOrNull() ?: return@launch
            patch(product.id) { it.copy(isFavorited = isFavorite) }
            favoriteCounter.changeCount(if (isFavorite) 1 else -1)
        }
    }

    private fun patch(productId: Int, change: (Product) -> Product) {
        uiState.value = uiState.value.copy(results = uiState.value.results.map { if (it.id == productId) change(it) else it })
    }

    companion object {
        const val SEARCH_DELAY_MS = 300L
    }
}
