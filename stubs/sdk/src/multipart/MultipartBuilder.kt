// Stand-in for the OK tracer's multipart form builder: fields and named parts in order.
package multipart

import transport.Body
import transport.createBody

class Part(val name: String, val filename: String?, val body: Body)

/** With [uniqueNames], a part replaces an earlier one of the same name. */
class MultipartBuilder(initialCapacity: Int, private val uniqueNames: Boolean) {
    val parts = ArrayList<Part>(initialCapacity)

    fun addField(name: String, value: String) = addPart(name, null, createBody("text/plain; charset=utf-8", value))

    fun addPart(name: String, filename: String?, body: Body) {
        if (uniqueNames) parts.removeAll { it.name == name }
        parts += Part(name, filename, body)
    }
}
