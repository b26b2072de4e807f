/*
 * Fetches categories and writes them into the view model's state only on success. A failure leaves
 * the state unchanged.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope

class LoadCategoriesContinuation(
    private val viewModel: CatalogViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getCategories().onSuccess { categories ->
            viewModel._uiState.value = viewModel._uiState.value.copy(categories = categories)
        }
    }
}
