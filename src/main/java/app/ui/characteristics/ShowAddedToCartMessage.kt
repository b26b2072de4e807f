/*
 * Shows the added-to-cart snackbar only while the given state has addedToCart set; the flag is not
 * cleared here.
 */
package app.ui.characteristics

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal suspend fun SnackbarHostState.showAddedToCartMessage(cartState: State<ProductDetailUiState>) {
    if (cartState.value.addedToCart) {
        showSnackbar("Добавлено в корзину")
    }
}
