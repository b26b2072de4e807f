package app.callbacks

import androidx.lifecycle.viewModelScope
import app.ui.characteristics.ProductDetailViewModel
import app.ui.characteristics.updateCartQuantity
import kotlinx.coroutines.launch

/** A callback with one value on [target]; [kind] 11 sets the cart quantity of the product page's product. */
internal class IndexedCallback(private val kind: Int, private val target: Any) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val viewModel = target as ProductDetailViewModel
        val product = viewModel.uiState.value.product ?: return
        viewModel.viewModelScope.launch { viewModel.updateCartQuantity(product, value) }
    }
}
