// Stand-ins for the OK tracer's log pieces: the settings a crash reporter is made with, the log
// lines kept for the next report and the time format they are written with.
package crashlog

import java.text.SimpleDateFormat
import java.util.Locale

/** Bit [NON_FATALS_OFF] turns non-fatal reports off; 0 keeps the defaults. */
class DefaultSettings(val flags: Int) {
    companion object {
        const val NON_FATALS_OFF = 1
    }
}

class LogConfiguration(settings: DefaultSettings) {
    val nonFatalsEnabled: Boolean = settings.flags and DefaultSettings.NON_FATALS_OFF == 0
}

class LogEntry(val timestamp: Long, val message: String)

class LogStorage {
    val entries = ArrayDeque<LogEntry>()
    var totalSize = 0
}

/** The zone ends in "+0300"; the reporter writes it as "+03:00". */
val logDateFormat: SimpleDateFormat
    get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
