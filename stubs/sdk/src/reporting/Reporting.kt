// Stand-ins for the OK tracer's report levels and the tags sent with each report.
package reporting

enum class LogLevel { DEBUG, INFO, WARNING, ERROR }

enum class Severity { DEBUG, INFO, NOTICE, WARNING, ERROR, FATAL }

class TagsStorage {
    val tags: MutableMap<String, String> = LinkedHashMap()
}
