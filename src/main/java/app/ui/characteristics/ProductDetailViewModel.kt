/*
 * Keeps the product screen state in a MutableStateFlow that the extension actions in this package
 * read and replace, and exposes it read-only as uiState. The product id is read from saved state
 * at construction. The init block then either starts loading that product in viewModelScope or
 * sets an error state. Quantity changes are handled here, while the cart and favorite actions go
 * through the repositories.
 */
package app.ui.characteristics

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.CartRepository
import app.auth2.FavoriteRepository
import app.auth2.PlantRepository
import app.cart.CartCountHolder
import app.favorites.FavoriteCountProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ProductDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val productRepository: PlantRepository,
    val cartRepository: CartRepository,
    val favoriteRepository: FavoriteRepository,
    val favoriteCountProvider: FavoriteCountProvider,
    val cartCountProvider: CartCountHolder,
) : ViewModel() {
    // Without a "productId" entry, the value stored under the first saved key is used.
    val productId: Int =
        savedStateHandle.get<Int>("productId")
            ?: savedStateHandle.keys().firstOrNull()?.let { key -> savedStateHandle.get<Int>(key) }
            ?: 0

    /**
     * Public so the extension functions can write it; screens read uiState.
     */
    val mutableUiState = MutableStateFlow(ProductDetailUiState())

    val uiState: StateFlow<ProductDetailUiState> = mutableUiState

    init {
        Log.d("ProductDetailVM", "productId=$productId, keys=${savedStateHandle.keys()}")
        // A missing id resolves to 0 and takes the error branch, so no load starts.
        if (productId > 0) {
            viewModelScope.launch { loadProductAction() }
        } else {
            mutableUiState.value =
                ProductDetailUiState(
                    error = "Товар не найден (id=$productId)",
                )
        }
    }

    fun adjustQuantity(delta: Int) {
        // Clamped to 1..9999, so a delta of -5 from 3 gives 1, and +1 at 9999 stays 9999.
        val newQty = (mutableUiState.value.quantity + delta).coerceIn(1, 9999)
        mutableUiState.value = mutableUiState.value.copy(quantity = newQty)
    }
}
