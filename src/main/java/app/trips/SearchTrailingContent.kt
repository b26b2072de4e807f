package app.trips

import X.invokeComposable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import search.SearchUiState
import search.SearchViewModel

/** The search field's trailing icon: with text in the field, a button that clears it. */
class SearchTrailingContent(
    private val viewModel: SearchViewModel,
    // Callers build kind 2, the search field's clear button; it is the only kind there is.
    kind: Int,
    private val state: State<SearchUiState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.invokeComposable {
        if (state.value.query.isNotEmpty()) {
            IconButton(onClick = { viewModel.onQueryChange("") }) {
                Icon(Icons.Default.Close, contentDescription = "Очистить")
            }
        }
    }
}
