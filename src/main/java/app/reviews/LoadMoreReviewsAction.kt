/*
 * Fetches one more page of reviews and appends it to the list in the view model's state flow,
 * refreshing nextPage from the response.
 */
package app.reviews

class LoadMoreReviewsAction(
    private val viewModel: ReviewsViewModel,
    private val currentState: ProductReviewsUiState,
    private val page: Int,
) {

    suspend fun invoke() {
        // Starts from the snapshot passed in rather than the live value, so any change made after
        // that snapshot is overwritten here.
        viewModel.mutableUiState.value = currentState.copy(isLoadingMore = true)
        viewModel.reviewRepository.getReviews(viewModel.productId, page)
            .onSuccess { pageData ->
                val flow = viewModel.mutableUiState
                val mergedReviews = flow.value.reviews + pageData.reviews
                // Only nextPage is updated; if no first page was ever loaded, data stays null.
                val mergedData = flow.value.data?.copy(nextPage = pageData.nextPage)
                flow.value = flow.value.copy(
                    isLoadingMore = false,
                    reviews = mergedReviews,
                    data = mergedData,
                )
            }
            .onFailure { e ->
                val flow = viewModel.mutableUiState
                flow.value = flow.value.copy(
                    isLoadingMore = false,
                    message = e.message ?: "Не удалось загрузить отзывы",
                )
            }
    }
}
