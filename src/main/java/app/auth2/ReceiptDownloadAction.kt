/*
 * Returns a trip's receipt as a local file, reusing a copy already in the cache directory or else
 * streaming the API response into it. Every failure, thrown exceptions included, comes back as
 * Result.failure.
 */
package app.auth2

import java.io.File
import java.io.IOException

// Чек поездки: скачиваем в кэш и отдаём файл. Имя файла завязано на id
// поездки — так повторное открытие не качает всё заново.
internal class ReceiptDownloadAction(
    private val repository: TripRepository,
    private val tripId: Int,
) {
    suspend fun download(): Result<File> {
        return try {
            val receiptDir = File(repository.context.cacheDir, "trip_receipts").apply { mkdirs() }
            // The first file the filter accepts is returned as is, with no freshness check.
            val cached = receiptDir.listFiles(NumberedFileFilter(tripId))?.firstOrNull()
            if (cached != null) return Result.success(cached)

            val response = repository.apiService.downloadTripReceipt(tripId)
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return Result.failure(Exception("Не удалось загрузить чек"))
            }
            // Only the media type before any parameters is matched: "image/png; q=1" gives png,
            // while a missing or unknown type falls back to jpg.
            val extension = when (response.headers()["Content-Type"]?.substringBefore(';')?.trim()) {
                "image/png" -> "png"
                "image/webp" -> "webp"
                "image/gif" -> "gif"
                else -> "jpg"
            }
            val file = File(receiptDir, "$tripId.$extension")
            // Writing to a temp file and then renaming means a half-written download never sits
            // under the final name. The finally block removes the temp file, which does nothing
            // after a successful rename.
            val tmp = File.createTempFile("receipt_", ".part", repository.context.cacheDir)
            try {
                body.byteStream().use { input -> tmp.outputStream().use { output -> input.copyTo(output) } }
                if (!tmp.renameTo(file)) throw IOException("Не удалось сохранить чек")
            } finally {
                tmp.delete()
            }
            Result.success(file)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
