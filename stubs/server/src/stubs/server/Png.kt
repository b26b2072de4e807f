// Stand-in of the shop's REST backend for runs and tests: small PNG pictures made in code for its static files.
package stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** A 48×48 picture whose colours follow [key]: a soft vertical gradient with a lighter round spot. */
fun imagePng(key: String, size: Int = 48): ByteArray {
    val h = key.hashCode()
    val base = intArrayOf((h ushr 16) and 0xFF, (h ushr 8) and 0xFF, h and 0xFF).map { 60 + it % 150 }
    return png(size, size) { x, y ->
        val shade = 1.0 - 0.4 * y / size
        val dx = x - size * 0.6; val dy = y - size * 0.4
        val spot = if (dx * dx + dy * dy < size * size / 16.0) 50 else 0
        base.map { ((it * shade).toInt() + spot).coerceIn(0, 255) }
    }
}

/** Encodes an RGB picture as PNG: signature, IHDR, one IDAT, IEND. */
fun png(w: Int, h: Int, pixel: (Int, Int) -> List<Int>): ByteArray {
    val raw = ByteArrayOutputStream()
    DeflaterOutputStream(raw).use { z ->
        for (y in 0 until h) {
            z.write(0)
            for (x in 0 until w) pixel(x, y).forEach { z.write(it) }
        }
    }
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val tb = type.toByteArray(Charsets.US_ASCII) + body
        data.write(tb)
        data.writeInt(CRC32().apply { update(tb) }.value.toInt())
    }
    val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }
    chunk("IHDR", ihdr.toByteArray())
    chunk("IDAT", raw.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
