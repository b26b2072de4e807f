/*
 * Fetches the latest app release from ApiService and copies the four fields of the DTO into an
 * AppRelease. A non-success status yields a fixed failure message, and any thrown exception,
 * including one from body()!!, is returned as a failure.
 */
package app.auth2

import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.domain.model.AppRelease

class AppUpdateRepository(
    private val apiService: ApiService
) {

    suspend fun getLatestAppVersion(): Result<AppRelease> {
        return try {
            val response = apiService.getLatestAppVersion()

            if (response.isSuccessful) {
                val dto = response.body()!!

                Result.success(
                    AppRelease(
                        versionCode = dto.versionCode,
                        versionName = dto.versionName,
                        apkUrl = dto.apkUrl,
                        releaseNotes = dto.releaseNotes
                    )
                )
            } else {
                Result.failure(Exception("Не удалось проверить обновления"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
