/*
 * Loads the view model's product and replaces the whole UI state with one of three results: the
 * product, the message of a returned failure, or the message of a thrown exception. Setting a
 * fresh loading state first also resets quantity, addedToCart and any earlier product.
 */
package app.ui.characteristics

import android.util.Log

internal suspend fun ProductDetailViewModel.loadProductAction() {
    mutableUiState.value = ProductDetailUiState(isLoading = true)
    try {
        val pid = productId
        Log.d("ProductDetailVM", "Loading product $pid")
        val result = productRepository.loadProductDetail(pid)
        result.onSuccess { product ->
            Log.d("ProductDetailVM", "Success: ${product.name}")
            mutableUiState.value = ProductDetailUiState(isLoading = false, product = product)
        }
        result.onFailure { e ->
            Log.e("ProductDetailVM", "Failure: ${e.message}", e)
            // A failure with no message falls back to a fixed loading-error text.
            mutableUiState.value =
                ProductDetailUiState(
                    isLoading = false,
                    error = e.message ?: "Ошибка загрузки",
                )
        }
    } catch (e: Exception) {
        Log.e("ProductDetailVM", "Exception: ${e.message}", e)
        // Thrown exceptions land here; like a returned failure, this state sets isLoading to
        // false.
        mutableUiState.value =
            ProductDetailUiState(
                isLoading = false,
                error = e.message ?: "Неизвестная ошибка",
            )
    }
}
