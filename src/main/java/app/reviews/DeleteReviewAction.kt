/*
 * Deletes one review through the view model's repository, raising isDeleting in its shared UI
 * state around the call and posting a result message either way.
 */
package app.reviews

import com.ixvelor.plants.domain.model.Review

class DeleteReviewAction(
    private val viewModel: ReviewsViewModel,
    private val review: Review,
) {

    suspend fun invoke() {
        val flow = viewModel.mutableUiState
        flow.value = flow.value.copy(isDeleting = true)
        viewModel.reviewRepository.deleteReview(review.id)
            .onSuccess {
                flow.value = flow.value.copy(
                    isDeleting = false,
                    message = "Отзыв удалён",
                )
                // Refetches the first page so the removed review disappears; loadReviews keeps the
                // current list visible while it reloads.
                viewModel.loadReviews()
            }
            .onFailure { e ->
                flow.value = flow.value.copy(
                    isDeleting = false,
                    message = e.message ?: "Не удалось удалить отзыв",
                )
            }
    }
}
