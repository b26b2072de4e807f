/*
 * Downloads one shipment file through the AdminRepository's ApiService and streams it into a
 * shipment_files folder under the app cache directory, returning the saved File or a failure.
 */
package app.auth2

import com.ixvelor.plants.domain.model.ShipmentFile
import java.io.File

class ShipmentFileDownloadJob(private val repository: AdminRepository, private val file: ShipmentFile) {
    suspend fun download(): Result<File> {
        return try {
            val response = repository.apiService.downloadShipmentFile(file.id)
            val body = response.body()
            if (!response.isSuccessful || body == null) return Result.failure(Exception("Не удалось скачать файл"))
            // The file name is the id, an underscore, then the name with every character except
            // letters, digits, dot, underscore, space and hyphen replaced by an underscore: id 7
            // with a/b:c.pdf is saved as 7_a_b_c.pdf.
            val directory = File(repository.context.cacheDir, "shipment_files").apply { mkdirs() }
            // Replace characters that are not safe in a file name
            val target = File(directory, "${file.id}_${file.name.replace(Regex("[^\\p{L}\\p{N}._ -]"), "_")}")
            body.source().inputStream().use { input -> target.outputStream().use { output -> input.copyTo(output) } }
            Result.success(target)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
