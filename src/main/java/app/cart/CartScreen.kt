package app.cart

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ScreenSectionLambda
import app.ui.components.OnResumeEffect
import app.ui.components.TopBar

/**
 * The cart tab: its bar and the body of ScreenSectionLambda kind 4 (lines, total and the checkout
 * button). The cart is reloaded each time the screen resumes.
 */
@Composable
fun CartScreen(
    onProductClick: (Int) -> Unit,
    onCheckout: () -> Unit,
    viewModel: CartViewModel = hiltViewModel(),
) {
    @Suppress("UNCHECKED_CAST")
    val state = viewModel.state.collectAsState() as State<Any?>
    OnResumeEffect { viewModel.loadCart() }
    Scaffold(topBar = { TopBar({ Text("Корзина") }, navigationIcon = null) }) { padding ->
        ScreenSectionLambda(viewModel, state, { id: Any? -> onProductClick(id as Int) }, onCheckout, 4).invoke(padding)
    }
}
