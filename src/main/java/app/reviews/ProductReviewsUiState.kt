/*
 * Holds the review-list screen state: first-load status and error, paged data, accumulated
 * reviews, busy flags and a message.
 */
package app.reviews

import com.ixvelor.plants.domain.model.ProductReviews
import com.ixvelor.plants.domain.model.Review

data class ProductReviewsUiState(
    val isLoading: Boolean,
    val error: String?,
    val data: ProductReviews?,
    val reviews: List<Review>,
    val isLoadingMore: Boolean,
    val isDeleting: Boolean,
    val message: String?,
)
