package search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.PlantRepository
import com.ixvelor.plants.domain.model.ProductFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Поиск: товары по строке запроса. */
class SearchViewModel(
    private val plantRepository: PlantRepository,
) : ViewModel() {
    val uiState = MutableStateFlow(SearchUiState())

    private var searchJob: Job? = null

    /**
     * The field shows [query] at once. A blank query clears the results; otherwise the search runs
     * once typing has paused for [SEARCH_DELAY_MS], and a newer query cancels the pending one.
     */
    fun onQueryChange(query: String) {
        uiState.value = uiState.value.copy(query = query)
        searchJob?.cancel()
        if (query.isBlank()) {
            uiState.value = uiState.value.copy(results = emptyList())
            return
        }
        searchJob = viewModelScope.launch {
            delay(SEARCH_DELAY_MS)
            // A failed search shows no results.
            val found = plantRepository.searchProducts(1, query.trim(), null, null, ProductFilter())
            uiState.value = uiState.value.copy(results = found.getOrNull()?.first ?: emptyList())
        }
    }

    companion object {
        const val SEARCH_DELAY_MS = 300L
    }
}
