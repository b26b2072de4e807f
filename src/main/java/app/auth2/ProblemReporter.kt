/*
 * Sends a user's problem description to the API and returns a Result, turning both a non-success
 * HTTP status and any thrown exception into a failure.
 */
package app.auth2

import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.ProblemReportRequest

class ProblemReporter(private val apiService: ApiService) {
    suspend fun reportProblem(description: String): Result<Unit> {
        return try {
            val response = apiService.reportProblem(ProblemReportRequest(description))
            when {
                // Only the status is checked; the response body is ignored.
                response.isSuccessful -> Result.success(Unit)
                else -> Result.failure(Exception("Не удалось отправить сообщение"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
