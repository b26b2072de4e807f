// Stand-in for the OK tracer's description of a report: app, device, library and session.
package beans

import android.content.Context
import android.os.Build
import org.json.JSONArray
import org.json.JSONObject
import ru.ok.tracer.lite.LibraryInfo
import java.util.Date

fun createUploadBean(
    context: Context,
    libraryInfo: LibraryInfo,
    sessionUuid: String,
    time: Date,
    format: String?,
    tags: List<String>?,
): JSONObject = JSONObject()
    .put("packageName", context.packageName)
    .put("libraryPackageName", libraryInfo.packageName)
    .put("libraryVersion", libraryInfo.versionName)
    .put("sessionUuid", sessionUuid)
    .put("time", time.time)
    .put("device", Build.MANUFACTURER + " " + Build.MODEL)
    .put("osVersion", Build.VERSION.RELEASE)
    .put("format", format ?: JSONObject.NULL)
    .put("tags", tags?.let(::JSONArray) ?: JSONObject.NULL)
