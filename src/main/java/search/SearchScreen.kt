package search

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ContentLambda
import app.trips.ComposeLambda

/**
 * "Поиск": the query field with its clear button, then "Ничего не найдено" for a query without
 * results, otherwise the grid of the products found (an empty field shows an empty grid).
 */
@Composable
fun SearchScreen(
    onBack: () -> Unit,
    onOpen: (Int) -> Unit,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    // The field and the grid or "Ничего не найдено": ComposeLambda's search kind.
    val content = remember(viewModel, state, onOpen) { ComposeLambda(viewModel, state, onOpen, 12) }
    Scaffold(topBar = { ContentLambda(onBack, 5).invoke(currentComposer, 0) }) { padding -> content(padding, currentComposer, 0) }
}
