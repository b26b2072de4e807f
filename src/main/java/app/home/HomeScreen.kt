package app.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ScreenSectionLambda
import app.ui.components.TopBar
import com.ixvelor.plants.domain.model.Product

/**
 * The home tab: the product sections (bestsellers, roses, seedlings) with their "Все" links, a
 * loading state, an error with retry, and the add-to-cart snackbar. The bar's search button opens
 * search.
 */
@Composable
fun HomeScreen(
    onSeeAll: () -> Unit,
    onProductClick: (Product) -> Unit,
    onSearch: () -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.value.addedToCartMessage) {
        CartMessageEffect(state, snackbarHostState, viewModel).run()
    }
    Scaffold(
        topBar = {
            TopBar(
                title = { Text("Садовая ферма") },
                navigationIcon = null,
                actions = { IconButton(onClick = onSearch) { Icon(Icons.Default.Search, "Поиск") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { r ->
        // The body is ScreenSectionLambda's home kind: loading, error with retry, or the sections.
        @Suppress("UNCHECKED_CAST")
        ScreenSectionLambda(viewModel, state as State<Any?>, onSeeAll, { p: Any? -> onProductClick(p as Product) }, 6).invoke(r)
    }
}
