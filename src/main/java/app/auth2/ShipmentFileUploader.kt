package app.auth2

import android.net.Uri
import android.provider.OpenableColumns
import app.ui.characteristics.UiUtils
import com.ixvelor.plants.domain.model.ShipmentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun AdminRepository.uploadShipmentFile(
    uri: Uri,
    orderId: Int,
): Result<ShipmentFile> = withContext(Dispatchers.IO) {
    var tempFile: File? = null
    try {
        val resolver = context.contentResolver
        // Uses "file" when the provider returns no row or no display name.
        val fileName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } ?: "file"

        // The stream is copied to a file so its full length can be checked and the file handed to
        // asRequestBody. The finally block removes it on every path, including the early returns.
        tempFile = File.createTempFile("shipment_", ".tmp", context.cacheDir)
        resolver.openInputStream(uri)?.use { input ->
            tempFile!!.outputStream().use { output ->
                UiUtils.copyStream(input, output)
            }
        } ?: return@withContext Result.failure(Exception("Не удалось прочитать файл"))

        // The limit is 10 MiB (10,485,760 bytes). It is checked only after the whole stream has
        // been copied.
        if (tempFile!!.length() > 10L * 1024 * 1024) {
            return@withContext Result.failure(Exception("Файл больше 10 МБ"))
        }

        // Sends a generic binary type when the resolver does not know the type.
        val mimeType = resolver.getType(uri) ?: "application/octet-stream"
        val body = tempFile!!.asRequestBody(mimeType.toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", fileName, body)

        val resp = apiService.uploadShipmentFile(orderId, part)
        if (resp.isSuccessful) {
            val dto = resp.body()!!
            Result.success(
                ShipmentFile(
                    id = dto.id,
                    originalName = dto.originalName,
                    size = dto.size,
                )
            )
        } else {
            Result.failure(
                Exception(ErrorBodyParser.extractFirstValue(resp.errorBody()?.string(), "Не удалось загрузить файл"))
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    } finally {
        tempFile?.delete()
    }
}
