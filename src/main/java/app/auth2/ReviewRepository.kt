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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ReviewRepository(private val apiService: ApiService, private val context: Context) {

    /**
     * Returns the first "error" string value found in a JSON-like body, or the generic message
     * when the body is null or has no such field.
     */
    private fun parseErrorMessage(raw: String?): String {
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
        submitReviewCoroutine(consentGiven, photoUris, this@ReviewRepository, productId, stars, text)
    }

    // Photos are copied to temporary files to be sent as multipart parts; a failed reply gives
    // the server's "error" text.
    private suspend fun submitReviewCoroutine(
        consentGiven: Boolean,
        photoUris: List<Uri>,
        repository: ReviewRepository,
        productId: Int,
        stars: Int,
        text: String,
    ): Result<Review> = try {
        val files = photoUris.mapIndexedNotNull { index, uri ->
            repository.context.contentResolver.openInputStream(uri)?.use { input ->
                File.createTempFile("review_photo_$index", ".jpg", repository.context.cacheDir)
                    .also { file -> file.outputStream().use { input.copyTo(it) } }
            }
        }
        val plain = "text/plain".toMediaTypeOrNull()
        val response = repository.apiService.createReview(
            productId,
            text.takeIf { it.isNotBlank() }?.let { MultipartBody.Part.createFormData("text", null, it.toRequestBody(plain)) },
            MultipartBody.Part.createFormData("rating", null, stars.toString().toRequestBody(plain)),
            MultipartBody.Part.createFormData("publish_consent", null, consentGiven.toString().toRequestBody(plain)),
            files.map { MultipartBody.Part.createFormData("images", it.name, it.asRequestBody("image/*".toMediaTypeOrNull())) }
        )
        files.forEach { it.delete() }
        if (response.isSuccessful) Result.success(response.body()!!.toReview())
        else Result.failure(Exception(repository.parseErrorMessage(response.errorBody()?.string())))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** Удалить мой отзыв (по reviewId). */
    suspend fun deleteReview(reviewId: Int): Result<Unit> {
        return try {
            val response = apiService.deleteReview(reviewId)
            // Any non-2xx status becomes the same generic failure, and network exceptions are
            // caught below, so callers only ever get a Result.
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
                    // A successful response with no body throws here, and the catch below turns it
                    // into a failed Result.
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

    /**
     * A null limit is passed to the API unchanged.
     */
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
                                    // Star keys arrive as strings, and the map always has keys 5
                                    // down to 1, with missing ones filled in as zero. For example
                                    // {"5": 3} becomes {5=3, 4=0, 3=0, 2=0, 1=0}.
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
