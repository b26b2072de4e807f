package app.ui.characteristics

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.trips.ProductScreenContent
import app.trips.ScreenContent2

/**
 * The product page: gallery with the discount badge and the heart, name, category and sort,
 * description, price and wholesale badge, the quantity with "В корзину" (or the cart stepper once
 * the product is in the cart), "Перейти в корзину", the characteristics and the reviews, all drawn
 * by ProductScreenContent kind 1.
 */
@Composable
internal fun ProductDetailScreen(
    onBack: () -> Unit,
    onCart: () -> Unit,
    onWriteReview: (Int) -> Unit,
    viewModel: ProductDetailViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val snackbarHost = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The first add to cart sets addedToCart; the message shows once, when the flag is set.
    LaunchedEffect(state.value.addedToCart) {
        snackbarHost.showAddedToCartMessage(state)
    }
    val content = remember(viewModel, state, onWriteReview, scope, onCart) {
        ProductScreenContent(viewModel, state, onWriteReview, scope, onCart, snackbarHost)
    }
    Scaffold(
        topBar = {
            ScreenContent2(state, onBack, 2).invoke(currentComposer, 0)
        },
        snackbarHost = { SnackbarHost(snackbarHost) },
    ) { padding -> content(padding, currentComposer, 0) }
}
