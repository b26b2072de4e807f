/*
 * Reruns the first-page catalog load with the loading indicator shown.
 */
package app.catalog

class RetryLoader(
    private val viewModel: ProductCatalogViewModel,
) {
    suspend operator fun invoke() {
        viewModel.fetchProducts(showLoading = true)
    }
}
