/*
 * Runs one HTTP request as a suspend call: it builds an OkHttp request, enqueues it, waits until
 * the callback resumes the coroutine with the response, then hands the body to the handler while
 * the response is still open.
 */
package app.network2

import app.callback.ContinuationCallback
import app.http.RequestSpec
import app.http.ResponseBody
import app.support.buildRequest
import app.support.toBody
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Response

data class CallFactoryNetworkClient(
    private val callFactory: OkHttpClient,
) {
    suspend fun <T> execute(
        request: RequestSpec,
        handler: suspend (ResponseBody) -> T,
    ): T {
        val okhttpRequest = buildRequest(request)
        val call = callFactory.newCall(okhttpRequest)
        // Запрос ставится в очередь, корутина ждёт, пока колбэк не возобновит её.
        val response = suspendCancellableCoroutine<Response> { continuation ->
            val callback = ContinuationCallback(call, continuation)
            call.enqueue(callback)
            // The same callback object is registered for cancellation, so it is invoked if the
            // coroutine is cancelled while waiting.
            continuation.invokeOnCancellation(callback)
        }
        // use closes the response after the handler returns or throws, so the handler must finish
        // reading the body first.
        return response.use { apiResponse ->
            handler(apiResponse.toBody())
        }
    }
}
