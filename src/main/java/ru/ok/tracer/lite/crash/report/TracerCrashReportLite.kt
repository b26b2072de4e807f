/*
 * Keeps a size-capped buffer of recent log lines and sends reports of non-fatal exceptions to a
 * crash upload endpoint. The log call appends timestamped entries to that buffer. The report
 * overloads turn a severity into a string and all go through reportException. On the caller's
 * thread it checks the disabled flag, the feature limit and a per-package permit bucket, then
 * hands the rest to the IO executor. That task copies the logs and tags, gzips the stack trace and
 * logs, takes pending drop records under the drop manager's lock, and sends one multipart request.
 * If the upload fails with IOException, the records are handed back; reports refused for lack of
 * permits are counted and later recorded as a drop record.
 */
package ru.ok.tracer.lite.crash.report

import android.net.Uri
import android.util.Log

import crashlog.DefaultSettings
import crashlog.LogConfiguration
import crashlog.LogEntry
import crashlog.LogStorage
import crashlog.logDateFormat

import reporting.LogLevel
import reporting.Severity
import reporting.TagsStorage

import beans.createUploadBean

import bodies.MultipartBody

import bucketing.NonFatalBucket

import dropping.DropManager
import dropping.DropRecord
import dropping.LoadedDrops
import dropping.NotLoadedDrops
import dropping.SendingDrops

import encoding.getHostAppToken
import encoding.gzip

import limiting.Limits

import multipart.MultipartBuilder

import requests.UploadRequest

import throwables.appendStackTrace

import transport.UploadFile
import transport.createBody

import uploading.CrashUploader

import java.io.IOException
import java.util.Date
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import kotlin.random.Random

import org.json.JSONArray
import org.json.JSONObject

import ru.ok.tracer.lite.TracerLite

public class TracerCrashReportLite @JvmOverloads constructor(
    tracer: TracerLite,
    configuration: LogConfiguration = LogConfiguration(DefaultSettings(0)),
) {

    internal val configuration: LogConfiguration

    internal val tracer: TracerLite
    private val logStorage: LogStorage = LogStorage()
    private val limits: Limits
    private val uploader: CrashUploader

    /**
     * Set to true only inside the IO task, when the tracer says it is disabled, and never reset
     * here. It is volatile so that later log and report calls on other threads see it and return
     * early.
     */
    @Volatile
    private var tracerIsDisabled = false

    /**
     * Read once and then cached, so later changes to configuration.nonFatalsEnabled have no
     * effect. PUBLICATION mode lets racing threads compute it but keeps the first value.
     */
    private val nonFatalsEnabled: Boolean by lazy(LazyThreadSafetyMode.PUBLICATION) {
        this.configuration.nonFatalsEnabled
    }

    /**
     * Looked up on every access rather than stored, so it always follows whatever dropHolder
     * currently holds.
     */
    private val dropManager: DropManager
        get() = tracer.dropHolder.dropManager

    private val nonFatalBucket: NonFatalBucket
    /**
     * Counts reports refused since the last allowNonFatals run; that function takes and clears it.
     */
    private val nonFatalDropCount = AtomicInteger(0)

    private val ioExecutor: Executor
        get() = tracer.executorHolder.ioExecutor

    private val tagsStorage: TagsStorage
        get() = tracer.tagsStorage
    init {
        this.tracer = tracer
        this.configuration = configuration
        limits = tracer.limits
        uploader = CrashUploader(tracer, limits)
        val packageName: String = tracer.libraryPackageName
        // Instances with the same library package name share one bucket, so permits are counted
        // per package across all instances. If two threads race, putIfAbsent keeps the first
        // stored bucket and the other thread adopts it.
        var bucket = nonFatalBuckets[packageName]
        if (bucket == null) {
            bucket = NonFatalBucket(Long.MAX_VALUE)
            val existingBucket = nonFatalBuckets.putIfAbsent(packageName, bucket)
            if (existingBucket != null) bucket = existingBucket
        }
        nonFatalBucket = bucket
    }

    public fun log(msg: String) {
        if (tracerIsDisabled) {
            Log.d("Tracer", "Tracer is disabled")
            return
        }
        val logStorage = logStorage
        // The cap is 65500 so a single entry, 65500 plus 36 = 65536, still fits under the buffer
        // limit and is never evicted by itself.
        val message = msg.take(65500)
        val entry = LogEntry(System.currentTimeMillis(), message)
        synchronized(logStorage.entries) {
            logStorage.entries.addLast(entry)
            // Each entry is counted as its message length plus 36
            logStorage.totalSize += message.length + 36
            // Evicts the oldest entries until the total is back within 65536. Two 30000-character
            // entries (60072) plus a new 10000-character one (10036) give 70108, so the first is
            // removed, leaving 40072. The loop can never empty the buffer.
            while (logStorage.totalSize > 65536) {
                val removed = logStorage.entries.removeFirst()
                logStorage.totalSize -= removed.message.length + 36
            }
        }
    }

    @JvmOverloads
    public fun report(e: Throwable, format: String? = null) {
        // Without a severity, the report is sent as "NON_FATAL".
        reportException("NON_FATAL", e, format)
    }

    @Deprecated("Use the Severity overload")
    @JvmOverloads
    public fun report(logLevel: LogLevel, e: Throwable, format: String? = null) {
        // The enum constant's name is sent as the severity string.
        reportException(logLevel.name, e, format)
    }

    @JvmOverloads
    public fun report(severity: Severity, e: Throwable, format: String? = null) {
        // Any Severity other than the five listed is sent as "DEBUG".
        reportException(
            when (severity) {
                Severity.FATAL -> "FATAL"
                Severity.ERROR -> "ERROR"
                Severity.WARNING -> "WARNING"
                Severity.NOTICE -> "NOTICE"
                Severity.INFO -> "INFO"
                else -> "DEBUG"
            },
            e,
            format
        )
    }

    /**
     * The checks and the permit step run on the caller's thread; everything from building the
     * report to sending it runs on the IO executor.
     */
    private fun reportException(severity: String, e: Throwable, format: String?) {
        if (tracerIsDisabled) {
            Log.d("Tracer", "Tracer is disabled")
            return
        }
        if (!nonFatalsEnabled) {
            return
        }
        if (limits.isFeatureLimited("CRASH_REPORT")) {
            Log.e("Tracer", "Feature CRASH_REPORT limited")
            return
        }
        val bucket = nonFatalBucket
        // Lock-free permit taking that retries when another thread changes the count between the
        // read and the compareAndSet. With 1 permit and two callers, one sets it to 0 and the
        // other rereads 0 and is refused.
        while (true) {
            val old = bucket.permits.get()
            if (old < 1) {
                Log.d(
                    "Tracer",
                    "Can't handle non fatal exception. Max non fatal count is reached."
                )
                // Each refusal bumps the counter and schedules a flush; if several refusals happen
                // close together, the first flush to run may fold them all into one record.
                nonFatalDropCount.incrementAndGet()
                ioExecutor.execute { allowNonFatals(this) }
                return
            }
            if (bucket.permits.compareAndSet(old, old - 1)) {
                break
            }
        }
        ioExecutor.execute {
            // Checked again on the executor because the tracer may have been disabled after the
            // caller's check.
            if (tracer.isDisabled) {
                Log.d("Tracer", "Tracer is disabled")
                tracerIsDisabled = true
                return@execute
            }
            if (limits.isFeatureLimited("CRASH_REPORT")) {
                Log.e("Tracer", "Feature CRASH_REPORT limited")
                return@execute
            }
            val uploader = uploader
            // For example, "  my format  " becomes "my format", a blank string becomes null, and a
            // longer value keeps only its first 32 characters.
            val trimmedFormat: String? = if (format != null) {
                format.trim().toString().takeIf { it.isNotEmpty() }?.take(32)
            } else {
                null
            }
            // Copied under the same lock that log uses, so the upload reads a stable list while
            // logging goes on.
            val logs = synchronized(logStorage.entries) { logStorage.entries.toList() }
            val tagsStorage = tagsStorage
            val tags = buildList {
                synchronized(tagsStorage.tags) {
                    for ((key, value) in tagsStorage.tags) {
                        add("$key=$value")
                    }
                }
            }

            // Without a lib token this report is abandoned after the error line.
            val libToken = try {
                uploader.tracer.libToken ?: throw IllegalStateException("No lib token")
            } catch (ex: Exception) {
                Log.e("Tracer", "No lib token")
                return@execute
            }
            val hostAppToken = getHostAppToken(uploader.tracer.context)
            val uploadBean = createUploadBean(
                uploader.tracer.context,
                uploader.tracer.libraryInfo,
                uploader.tracer.sessionUuid,
                Date(),
                trimmedFormat,
                tags.takeIf { it.isNotEmpty() }
            )
            val uploadBeanJson = uploadBean.toString()
            val stackTraceText = buildString {
                val stackTrace = e.stackTrace
                appendStackTrace(e, this, 0, "", stackTrace, 0, IdentityHashMap())
            }
            val stackTraceGzip = gzip(stackTraceText)
            // Each line reads "#index date | message". A date string ending in "1234" ends in
            // "12:34" after the colon is inserted.
            val logsText = if (logs.isEmpty()) {
                null
            } else {
                buildString {
                    logs.forEachIndexed { index, entry ->
                        append("#")
                        append(index.toString())
                        append(" ")
                        val date = logDateFormat.format(Date(entry.timestamp))
                        val length = date.length
                        val split = length - 2
                        // A colon goes before the last two characters of the formatted date
                        append(date, 0, split)
                        append(':')
                        append(date, split, length)
                        append(" | ")
                        append(entry.message)
                        append("\n")
                    }
                }
            }
            val logsGzip = if (logsText != null) gzip(logsText) else null

            // Takes the pending drop records so they are sent along with this report
            val manager = uploader.tracer.dropHolder.dropManager
            val currentState = manager.state
            // These unlocked checks avoid taking the lock when there is nothing to take or another
            // report is already sending. Otherwise the state is read again under the lock, because
            // it may have changed in between.
            val drops: Collection<DropRecord> =
                if (currentState is LoadedDrops && currentState.drops.isEmpty()) {
                    emptyList()
                } else if (currentState is SendingDrops) {
                    emptyList()
                } else {
                    synchronized(manager.lock) {
                        val taken: List<DropRecord> = when (val state = manager.state) {
                            is NotLoadedDrops -> manager.loadDrops()
                            is LoadedDrops -> state.drops
                            is SendingDrops -> return@synchronized emptyList()
                        }
                        // Renaming the file and switching to SendingDrops makes concurrent reports
                        // take nothing, so the same records are not sent twice. An empty result
                        // becomes LoadedDrops(empty) so later reports take the fast path.
                        if (taken.isNotEmpty()) {
                            manager.dropsFile.renameTo(manager.sendingFile)
                            manager.state = SendingDrops(taken)
                        } else {
                            manager.state = LoadedDrops(emptyList())
                        }
                        taken
                    }
                }
            // Builds a JSON array of {event, reason, count}, or null when there are no records, in
            // which case the drops part is left out.
            val dropsJson = drops.takeIf { it.isNotEmpty() }?.let { records ->
                val array = JSONArray()
                for (record in records) {
                    val item = JSONObject()
                    item.put("event", record.event)
                    item.put("reason", record.reason)
                    item.put("count", record.count)
                    array.put(item)
                }
                array.toString()
            }

            val apiUrl = uploader.tracer.configuration.apiUrlProvider.get()
            // The tokens go in as query parameters, and the host app token is added only when one
            // exists.
            val urlBuilder = Uri.parse(apiUrl).buildUpon()
                .appendEncodedPath("api/crash/upload")
                .appendQueryParameter("crashToken", libToken)
            if (hostAppToken != null) {
                urlBuilder.appendQueryParameter("crashHostAppToken", hostAppToken)
            }
            val url = urlBuilder.toString()

            // Always carries the type, format and severity fields plus the stack trace and upload
            // bean; logs and drops are added only when present.
            val multipart = MultipartBuilder(3, false)
            multipart.addField("type", "NON_FATAL")
            multipart.addField("format", "JVM_STACKTRACE")
            multipart.addField("severity", severity)
            multipart.addPart("stackTrace", "stack.gzip", UploadFile("application/octet-stream", stackTraceGzip))
            multipart.addPart("uploadBean", null, createBody("application/json; charset=utf-8", uploadBeanJson))
            if (logsGzip != null) {
                multipart.addPart("logs", "logs.gzip", UploadFile("application/octet-stream", logsGzip))
            }
            if (dropsJson != null) {
                multipart.addPart("drops", "drops.json", createBody("application/json", dropsJson))
            }
            // The boundary is twelve dashes plus a random long as 16 zero-padded hex digits; a
            // negative long prints as its two's-complement hex.
            val boundary = String.format("------------%016x", Random.nextLong())
            val body = MultipartBody(boundary, multipart.parts.toList())
            val request = UploadRequest(url, body)
            try {
                // The body goes to the response handler before the status check, so it is handled
                // even for non-200 replies. A non-200 code then becomes an IOException, taking the
                // same path as a network failure. The response is closed by use.
                uploader.network.httpClient.execute(request).use { response ->
                    val code = response.code
                    val message = response.message
                    val responseBody = response.body
                    uploader.responseHandler.handleResponse(
                        responseBody.contentType,
                        responseBody.content.decodeToString()
                    )
                    if (code != 200) {
                        throw IOException("HTTP $code $message")
                    }
                }
                // Only a report that took records clears the sending state, so reports that took
                // nothing leave another report's sending state alone.
                if (drops.isNotEmpty()) {
                    // The sent records are gone, so records added since then are loaded again
                    synchronized(manager.lock) {
                        if (manager.state is SendingDrops) {
                            manager.sendingFile.delete()
                            manager.state = LoadedDrops(manager.loadDrops())
                        }
                    }
                }
                return@execute
            } catch (ex: IOException) {
                Log.e("ru.ok.tracer", "Tracer crash report failed", ex)
                // The taken drop records go back so they are not lost
                uploader.tracer.dropHolder.dropManager.addDrops(drops)
            }
        }
    }

    internal companion object {
        /**
         * getAndSet(0) takes every refusal counted so far in one atomic step, so each refusal ends
         * up in exactly one record.
         */
        fun allowNonFatals(c: TracerCrashReportLite) {
            val droppedNonFatals = c.nonFatalDropCount.getAndSet(0)
            val drops = listOf(DropRecord("non_fatal", "max_non_fatals_per_session_reached", droppedNonFatals))
            c.dropManager.addDrops(drops)
        }

        private const val DEFAULT_VALUE = 0
        /**
         * Process-wide map from library package name to its permit bucket, shared by every
         * instance.
         */
        @Deprecated("")
        private val nonFatalBuckets = ConcurrentHashMap<String, NonFatalBucket>()
    }
}
