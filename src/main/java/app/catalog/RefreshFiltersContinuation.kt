/*
 * Runs the view model's filter refresh with true. The given coroutine scope goes unused.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope

class RefreshFiltersContinuation(
    private val viewModel: ProductCatalogViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshFilters(true)
    }
}
