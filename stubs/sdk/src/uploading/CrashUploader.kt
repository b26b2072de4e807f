// Stand-in for the OK tracer's uploader: POSTs a report to the crash endpoint and logs its answer.
package uploading

import android.util.Log
import limiting.Limits
import requests.UploadRequest
import ru.ok.tracer.lite.TracerLite
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL

class ResponseBody(val contentType: String?, val content: ByteArray)

class Response(val code: Int, val message: String, val body: ResponseBody, private val connection: HttpURLConnection) : Closeable {
    override fun close() = connection.disconnect()
}

class CrashUploader(val tracer: TracerLite, val limits: Limits) {
    val network = Network()
    val responseHandler = ResponseHandler()

    class Network {
        val httpClient = HttpClient()
    }

    class HttpClient {
        fun execute(request: UploadRequest): Response {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            connection.setRequestProperty("Content-Type", request.body.contentType)
            connection.outputStream.use { it.write(request.body.toByteArray()) }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val content = stream?.use { it.readBytes() } ?: ByteArray(0)
            return Response(code, connection.responseMessage ?: "", ResponseBody(connection.contentType, content), connection)
        }
    }

    class ResponseHandler {
        fun handleResponse(contentType: String?, text: String) {
            Log.d("Tracer", "Crash upload answered ($contentType): $text")
        }
    }
}
