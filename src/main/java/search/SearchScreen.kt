package search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ContentLambda
import app.trips.SearchTrailingContent
import app.ui.components.SearchEmptyState
import searchfield.SearchFieldTexts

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
    Scaffold(topBar = { ContentLambda(onBack, 5).invoke(currentComposer, 0) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            OutlinedTextField(
                value = state.value.query,
                onValueChange = remember(viewModel) { QueryCallback(viewModel, 2) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = SearchFieldTexts.placeholder,
                leadingIcon = SearchFieldTexts.leadingIcon,
                trailingIcon = { SearchTrailingContent(viewModel, 2, state).invoke(currentComposer, 0) },
                singleLine = true,
            )
            if (state.value.results.isEmpty() && state.value.query.isNotEmpty()) {
                SearchEmptyState("Ничего не найдено")
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    content = remember(state, onOpen, viewModel) { SearchGridContent(state, onOpen, viewModel, 1) },
                )
            }
        }
    }
}
