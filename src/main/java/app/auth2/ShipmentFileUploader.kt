/*
 * Uploads a picked content URI as a shipment file for an order. The data is copied into a
 * temporary cache file, rejected if it exceeds 10 MB, and sent as a multipart "file" part; the
 * response becomes a ShipmentFile or a failure. The upload is an extension on AdminRepository that
 * uses its context and apiService. It borrows ShipmentFileUploader.resolveDisplayName for the
 * part's filename. ShipmentFileUploader also offers a separate path that reads the whole stream
 * into an in-memory RequestBody.
 */
package app.auth2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.ixvelor.plants.domain.model.ShipmentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

suspend fun AdminRepository.uploadShipmentFile(
    uri: Uri,
    orderId: Int,
): Result<ShipmentFile> = withContext(Dispatchers.IO) {
    var tempFile: File? = null
    try {
        val resolver = context.contentResolver
        val fileName = ShipmentFileUploader.resolveDisplayName(context, uri) ?: "file"

        // The temp file lives in the cache dir. The finally block deletes it on every exit,
        // including the early returns below.
        tempFile = File.createTempFile("shipment_", ".tmp", context.cacheDir)
        // A null input stream from the resolver ends the upload with a read failure before any
        // size check.
        resolver.openInputStream(uri)?.use { input ->
            tempFile!!.outputStream().use { output ->
                input.copyTo(output)
            }
        } ?: return@withContext Result.failure(Exception("Не удалось прочитать файл"))

        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. It is checked only after the full
        // copy, so a 10,485,761-byte file is copied and then rejected.
        if (tempFile!!.length() > 10L * 1024 * 1024) {
            return@withContext Result.failure(Exception("Файл больше 10 МБ"))
        }

        // An unknown type falls back to application/octet-stream. toMediaTypeOrNull gives a null
        // media type for a string it cannot parse.
        val mimeType = resolver.getType(uri) ?: "application/octet-stream"
        val body = tempFile!!.asRequestBody(mimeType.toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", fileName, body)

        val resp = apiService.uploadShipmentFile(orderId, part)
        if (resp.isSuccessful) {
            val dto = resp.body()!!
            Result.success(
                ShipmentFile(
                    id = dto.id,
                    name = dto.originalName,
                    size = dto.size,
                )
            )
        } else {
            Result.failure(
                Exception(OrderMapper.extractFirstValue(resp.errorBody()?.string(), "Не удалось загрузить файл"))
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    } finally {
        // This runs after the result is computed, so the file stays on disk until the network call
        // has finished.
        tempFile?.delete()
    }
}

/** The picked file staged for AdminRepository.uploadShipmentFileFromUri. */
object ShipmentFileUploader {
    const val fileFieldName = "file"

    class StagedUpload(val body: RequestBody)

    fun prepareRequestPart(context: Context, uri: Uri): StagedUpload {
        val resolver = context.contentResolver
        /**
         * The whole file is read into memory, with no size limit on this path. A null stream
         * throws IllegalStateException through error().
         */
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: error("Не удалось прочитать файл")
        return StagedUpload(bytes.toRequestBody((resolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()))
    }

    /**
     * Returns null when the query yields no cursor or an empty one. The upload then names the part
     * "file".
     */
    fun resolveDisplayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
}
