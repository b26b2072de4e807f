package app.tracing

import ru.ok.tracer.lite.crash.report.TracerCrashReportLite

/**
 * Work that a crash reporter hands to the tracer's IO thread. Kind 2 turns the reports refused since
 * the last flush into a drop record.
 */
class TracerTask(private val kind: Int, private val report: TracerCrashReportLite) : Runnable {
    override fun run() {
        TracerCrashReportLite.allowNonFatals(report)
    }
}
