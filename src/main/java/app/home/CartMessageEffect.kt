/*
 * Shows any pending add-to-cart message as a snackbar, then clears it in the view model state so
 * the same message is not shown again.
 */
package app.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal class CartMessageEffect(
    private val stateFlow: State<HomeUiState>,
    private val cartService: SnackbarHostState,
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        stateFlow.value.addedToCartMessage?.let { message ->
            cartService.showSnackbar(message)
            viewModel.uiState.value = viewModel.uiState.value.copy(addedToCartMessage = null)
        }
    }
}
