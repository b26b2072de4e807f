package app.ui.characteristics

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The product page's button actions on [viewModel]: 0 reloads, 1 toggles the favourite, 2 and 3
 * take one from or add one to the chosen quantity, 4 adds that quantity to the cart.
 */
internal class ProductDetailAction(
    private val viewModel: ProductDetailViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch { viewModel.loadProductAction() }
            1 -> viewModel.viewModelScope.launch { viewModel.refreshFavoriteState() }
            2 -> viewModel.adjustQuantity(-1)
            3 -> viewModel.adjustQuantity(1)
            else -> viewModel.viewModelScope.launch { viewModel.addToCartAction() }
        }
    }
}
