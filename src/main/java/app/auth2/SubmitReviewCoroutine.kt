/*
 * Submits a plant review with up to five photos as a single multipart request. It first checks
 * consent and photo count. It then copies each photo Uri into a temp file in the cache directory,
 * using the ReviewRepository's content resolver, checks the file's size, wraps it as a part and
 * calls createReview. Temp files gathered in tempFiles are deleted in finally.
 */
package app.auth2

import android.net.Uri
import com.ixvelor.plants.core.network.ReviewDto
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class SubmitReviewCoroutine(
    private val consentGiven: Boolean,
    private val context: ReviewRepository,
    private val plantId: Int,
    private val rating: Int,
    private val reviewText: String,
    private val photoUris: List<Uri>,

    ) {
    private val tempFiles = mutableListOf<File>()
    suspend operator fun invoke(): Result<ReviewDto> {

        // Проверяем наличие согласия на публикацию отзыва
        if (!consentGiven) {
            return Result.failure(
                Exception("Отметьте согласие на публикацию отзыва")
            )
        }

        try {

            // Checked before any temp file exists, so six or more photos fail without writing
            // anything.
            if (photoUris.size > 5) {
                return Result.failure(Exception("Не больше 5 фото"))
            }

            val contentResolver = context.context.contentResolver

            val photoParts = photoUris.mapIndexed { index, uri ->
                val tempFile = File.createTempFile(
                    "review_",
                    ".tmp",
                    context.context.cacheDir
                )
                // Registered before the stream is opened, so the file is still deleted in finally
                // when the read or the size check fails.
                tempFiles.add(tempFile)
                val input = contentResolver.openInputStream(uri)

                if (input == null) {
                    // mapIndexed is inline, so this return leaves invoke itself, and the finally
                    // block still runs.
                    return Result.failure(Exception("Не удалось прочитать фото"))
                }

                input.use { inputStream ->
                    tempFile.outputStream().use { output ->
                        inputStream.copyTo(output)
                    }
                }

                // Ограничиваем размер файла
                if (tempFile.length() > 8 * 1024 * 1024) {
                    // The limit is 8 * 1024 * 1024 = 8,388,608 bytes, and the photo has already
                    // been fully copied when it is checked.
                    return Result.failure(Exception("Фото больше 8 МБ"))
                }

                val mime =
                    contentResolver.getType(uri)
                        ?: "image/jpeg"

                // Parts are named photos, with file names photo0, photo1 and so on, and the MIME
                // type falls back to image/jpeg when the resolver reports none.
                MultipartBody.Part.createFormData(
                    "photos",
                    "photo$index",
                    tempFile.readBytes()
                        .toRequestBody(mime.toMediaType())
                )
            }

            // Один запрос - всё вместе
            val response = context.apiService.createReview(
                productId = plantId,
                rating = MultipartBody.Part.createFormData("rating", rating.toString()),
                text = MultipartBody.Part.createFormData("text", reviewText),
                difference = MultipartBody.Part.createFormData("publish_consent", "true"),
                images = photoParts
            )

            // A failure carries the message that parseErrorMessage derives from the error body
            // text, which may be null.
            return if (response.isSuccessful) {
                Result.success(response.body()!!)
            } else {
                Result.failure(
                    Exception(context.parseErrorMessage(response.errorBody()?.string()))
                )
            }

        } catch (e: Exception) {
            return Result.failure(e)
        } finally {
            // Удаляем временные файлы
            tempFiles.forEach { it.delete() }
        }

    }
}
