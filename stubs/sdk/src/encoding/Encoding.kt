// Stand-ins for the OK tracer's encoding helpers: the host app's own tracer token (from its
// manifest meta-data, when it has one) and gzip.
package encoding

import android.content.Context
import android.content.pm.PackageManager
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

fun getHostAppToken(context: Context): String? = runCatching {
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("ru.ok.tracer.HOST_APP_TOKEN")
}.getOrNull()

fun gzip(text: String): ByteArray =
    ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()
