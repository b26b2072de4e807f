// Stand-in for the OK tracer lite core (no registry serves it) as TracerCrashReportLite uses it:
// the library it reports for, its token, session, tags, limits, drop records and IO thread.
// Reports go to the crash endpoint that the system property ru.ok.tracer.apiUrl names (a local
// stand-in in runs and tests); without it nothing is uploaded.
package ru.ok.tracer.lite

import android.content.Context
import dropping.DropManager
import limiting.Limits
import reporting.TagsStorage
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

data class LibraryInfo(val packageName: String, val versionName: String)

fun interface ApiUrlProvider {
    fun get(): String
}

class TracerConfiguration(
    val apiUrlProvider: ApiUrlProvider = ApiUrlProvider {
        System.getProperty(API_URL_PROPERTY) ?: throw IOException("$API_URL_PROPERTY is not set")
    },
) {
    companion object {
        const val API_URL_PROPERTY = "ru.ok.tracer.apiUrl"
    }
}

class TracerLite(
    context: Context,
    val libraryInfo: LibraryInfo,
    val libToken: String?,
    val configuration: TracerConfiguration = TracerConfiguration(),
    val limits: Limits = Limits(),
    val isDisabled: Boolean = false,
) {
    val context: Context = context.applicationContext
    val libraryPackageName: String get() = libraryInfo.packageName
    val sessionUuid: String = UUID.randomUUID().toString()
    val tagsStorage = TagsStorage()
    val dropHolder = DropHolder(File(this.context.filesDir, "tracer_lite/${libraryInfo.packageName}"))
    val executorHolder = ExecutorHolder

    class DropHolder(dir: File) {
        val dropManager = DropManager(dir)
    }

    object ExecutorHolder {
        val ioExecutor: Executor = Executors.newSingleThreadExecutor { Thread(it, "tracer-io").apply { isDaemon = true } }
    }
}
