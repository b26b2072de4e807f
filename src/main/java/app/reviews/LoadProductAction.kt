/*
 * Loads product details for the write-review screen and copies only the name into that view
 * model's state; failures are silently ignored.
 */
package app.reviews

import app.auth2.PlantRepository

class LoadProductAction(
    private val productRepository: PlantRepository,
    private val viewModel: WriteReviewViewModel,
) {

    suspend fun invoke() {
        productRepository.loadProductDetail(viewModel.productId).onSuccess { product ->
            val flow = viewModel.uiState
            flow.value = flow.value.copy(productName = product.name)
        }
    }
}
