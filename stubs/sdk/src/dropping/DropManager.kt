// Stand-in for the OK tracer's drop records: counts of reports that were not sent, kept in a
// JSON file until a report carries them to the server.
package dropping

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class DropRecord(val event: String, val reason: String, val count: Int)

sealed class DropsState
object NotLoadedDrops : DropsState()
class LoadedDrops(val drops: List<DropRecord>) : DropsState()
/** Taken by a report that is being sent; [drops] come back through addDrops when it fails. */
class SendingDrops(val drops: List<DropRecord>) : DropsState()

class DropManager(dir: File) {
    val lock = Any()
    val dropsFile = File(dir, "drops.json")
    val sendingFile = File(dir, "drops.sending.json")

    @Volatile
    var state: DropsState = NotLoadedDrops

    /** Reads the file; the caller sets the state. */
    fun loadDrops(): List<DropRecord> {
        if (!dropsFile.exists()) return emptyList()
        val array = runCatching { JSONArray(dropsFile.readText()) }.getOrElse { return emptyList() }
        return (0 until array.length()).map { i ->
            array.getJSONObject(i).run { DropRecord(getString("event"), getString("reason"), getInt("count")) }
        }
    }

    /** Adds [records] to the stored ones (counts of the same event and reason are summed). */
    fun addDrops(records: Collection<DropRecord>) = synchronized(lock) {
        val stored = (state as? LoadedDrops)?.drops ?: loadDrops()
        val merged = (stored + records).groupBy { it.event to it.reason }
            .map { (key, same) -> DropRecord(key.first, key.second, same.sumOf { it.count }) }
        val array = JSONArray()
        merged.forEach { array.put(JSONObject().put("event", it.event).put("reason", it.reason).put("count", it.count)) }
        dropsFile.parentFile?.mkdirs()
        dropsFile.writeText(array.toString())
        state = LoadedDrops(merged)
    }
}
