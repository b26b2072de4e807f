/*
 * Wraps ApiService's review endpoints: submitting and deleting a review, loading a product's
 * reviews, and listing items awaiting a review. Each public method returns a Result. A non-success
 * HTTP status becomes a failure with a fixed message, and caught exceptions become failures.
 * Submission runs on Dispatchers.IO and is delegated to SubmitReviewCoroutine, which receives the
 * repository itself. apiService, context and parseErrorMessage are internal, so other classes in
 * the module can reach them.
 */
package app.auth2

import android.content.Context
import android.net.Uri
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.domain.model.ProductReviews
import com.ixvelor.plants.domain.model.Review
import com.ixvelor.plants.domain.model.ReviewCandidate
import com.ixvelor.plants.domain.model.ReviewSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReviewRepository(internal val apiService: ApiService, internal val context: Context) {

    /**
     * Pulls the first "error" string field out of a raw body with a regex rather than a JSON
     * parser; e.g. {"error": "Too long"} yields Too long. A null body, no match, or an empty error
     * value falls back to the default message.
     */
    internal fun parseErrorMessage(raw: String?): String {
        if (raw != null) {
            val match = Regex("\"error\":\\s*\"([^\"]+)\"").find(raw)
            if (match != null) return match.groupValues[1]
        }
        return "Не удалось отправить отзыв"
    }

    /**
     * Отправить отзыв с фото.
     * Выполняется на Dispatchers.IO.
     */
    suspend fun submitReview(
        productId: Int,
        stars: Int,
        text: String,
        photoUris: List<Uri>,
        consentGiven: Boolean,
    ): Result<Review> = withContext(Dispatchers.IO) {
        // Invoking the coroutine object yields a Result. Its success value is converted with
        // toReview, and a failure passes through map unchanged.
        SubmitReviewCoroutine(consentGiven, this@ReviewRepository, productId, stars, text, photoUris)().map { it.toReview() }
    }

    /** Удалить мой отзыв (по reviewId). */
    suspend fun deleteReview(reviewId: Int): Result<Unit> {
        return try {
            val response = apiService.deleteReview(reviewId)
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception("Не удалось удалить отзыв"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getReviewsToWrite(): Result<List<ReviewCandidate>> {
        return try {
            val response = apiService.getReviewsToWrite()
            when {
                response.isSuccessful -> {
                    // A successful response with no body throws on the !!, and the catch below
                    // turns that into a failure.
                    val items = response.body()!!.map { dto ->
                        ReviewCandidate(
                            dto.productId,
                            dto.productName,
                            dto.imageUrl,
                            dto.orderId
                        )
                    }
                    Result.success(items)
                }
                else -> Result.failure(Exception("Не удалось загрузить список"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun getReviews(productId: Int, limit: Int?): Result<ProductReviews> {
        return try {
            val response = apiService.getReviews(productId, limit)
            when {
                response.isSuccessful -> {
                    val body = response.body()!!
                    Result.success(
                        ProductReviews(
                            reviews = body.results.map { it.toReview() },
                            total = body.count,
                            nextPage = body.next,
                            summary = ReviewSummary(
                                average = body.summary.average,
                                count = body.summary.count,
                                distribution = (5 downTo 1).associateWith {
                                    // The distribution always holds keys 5 down to 1 in that
                                    // order. The server's map is keyed by strings, and any missing
                                    // star count becomes 0, e.g. {"5":3} gives 5→3 and 0 for 4
                                    // through 1.
                                    body.summary.distribution[it.toString()] ?: 0
                                }
                            ),
                            canReview = body.canReview,
                            reason = body.reason,
                            myReview = body.myReview?.toReview()
                        )
                    )
                }
                else -> Result.failure(Exception("Не удалось загрузить отзывы"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

}
