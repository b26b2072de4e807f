// Stand-in for the OK tracer's multipart/form-data request body.
package bodies

import multipart.Part
import java.io.ByteArrayOutputStream

class MultipartBody(val boundary: String, val parts: List<Part>) {
    val contentType: String get() = "multipart/form-data; boundary=$boundary"

    fun toByteArray(): ByteArray = ByteArrayOutputStream().apply {
        for (part in parts) {
            val filename = part.filename?.let { "; filename=\"$it\"" } ?: ""
            write("--$boundary\r\nContent-Disposition: form-data; name=\"${part.name}\"$filename\r\n".toByteArray())
            write("Content-Type: ${part.body.contentType}\r\n\r\n".toByteArray())
            write(part.body.content)
            write("\r\n".toByteArray())
        }
        write("--$boundary--\r\n".toByteArray())
    }.toByteArray()
}
