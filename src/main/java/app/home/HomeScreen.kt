package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.trips.homeListContent
import app.ui.components.ErrorMessage
import app.ui.components.LoadingIndicator
import com.ixvelor.plants.domain.model.Product

/**
 * The home tab: the product sections (bestsellers, roses, seedlings) with their "Все" links, a
 * loading state, an error with retry, and the add-to-cart snackbar.
 */
@Composable
fun HomeScreen(
    onSeeAll: () -> Unit,
    onProductClick: (Product) -> Unit,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.value.addedToCartMessage) {
        CartMessageEffect(state, snackbarHostState, viewModel).run()
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { r ->
        val hs = state.value
        val sections = hs.sections
        if (hs.isLoading) {
            LoadingIndicator(Modifier.padding(r))
        } else if (hs.error != null) {
            ErrorMessage(hs.error, remember(viewModel) { HomeAction(viewModel, 1) }, Modifier.padding(r))
        } else if (sections != null) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(r),
                contentPadding = PaddingValues(bottom = 16.dp),
            ) {
                homeListContent(sections, onSeeAll, onProductClick, viewModel)
            }
        }
    }
}
