/*
 * Owns the review-list state for one product and reloads its first page; the action classes in
 * this package change the same public mutableUiState and call through reviewRepository. A reload
 * sets the full-screen loading and error fields only when no page has loaded yet, so refreshes
 * keep the existing reviews visible.
 */
package app.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.ReviewRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReviewsViewModel(
    savedStateHandle: SavedStateHandle,
    val reviewRepository: ReviewRepository,
) : ViewModel() {

    /**
     * A missing argument gives 0, which turns loadReviews into a no-op.
     */
    val productId: Int = savedStateHandle.get<Int>("productId") ?: 0

    val mutableUiState = MutableStateFlow(
        ProductReviewsUiState(
            isLoading = true,
            error = null,
            data = null,
            reviews = emptyList(),
            isLoadingMore = false,
            isDeleting = false,
            message = null,
        ),
    )

    val uiState: StateFlow<ProductReviewsUiState> = mutableUiState

    fun loadReviews() {
        if (productId <= 0) return

        viewModelScope.launch {
            // Captured before the request so the failure branch knows whether to show an error or
            // quietly keep the old data.
            val hadData = mutableUiState.value.data != null
            if (!hadData) {
                mutableUiState.value = mutableUiState.value.copy(isLoading = true, error = null)
            }
            // Passes null as the page, unlike the numbered page in LoadMoreReviewsAction; on
            // success both data and reviews are replaced, dropping any pages appended by
            // load-more.
            reviewRepository.getReviews(productId, null)
                .onSuccess { pageData ->
                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        error = null,
                        data = pageData,
                        reviews = pageData.reviews,
                    )
                }
                .onFailure { e ->
                    mutableUiState.value = mutableUiState.value.copy(
                        isLoading = false,
                        error = if (hadData) null else e.message ?: "Не удалось загрузить отзывы",
                    )
                }
        }
    }
}
