// Stand-ins for the OK tracer's request part bodies: bytes with their content type.
package transport

open class Body(val contentType: String, val content: ByteArray)

class UploadFile(contentType: String, content: ByteArray) : Body(contentType, content)

fun createBody(contentType: String, text: String): Body = Body(contentType, text.toByteArray())
