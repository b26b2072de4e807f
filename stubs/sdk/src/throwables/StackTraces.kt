// Stand-in for the OK tracer's stack trace writer, in the layout of Throwable.printStackTrace:
// causes and suppressed errors follow, frames shared with the enclosing trace as "... n more".
package throwables

import java.util.IdentityHashMap

fun appendStackTrace(
    throwable: Throwable,
    out: StringBuilder,
    depth: Int,
    caption: String,
    enclosingTrace: Array<StackTraceElement>,
    indent: Int,
    seen: IdentityHashMap<Throwable, Boolean>,
) {
    val prefix = "\t".repeat(indent)
    if (seen.put(throwable, true) != null) {
        out.append(prefix).append(caption).append("[CIRCULAR REFERENCE: ").append(throwable).append("]\n")
        return
    }
    val trace = throwable.stackTrace
    var last = trace.size - 1
    if (depth > 0) {
        var enclosing = enclosingTrace.size - 1
        while (last >= 0 && enclosing >= 0 && trace[last] == enclosingTrace[enclosing]) {
            last--
            enclosing--
        }
    }
    out.append(prefix).append(caption).append(throwable).append('\n')
    for (i in 0..last) out.append(prefix).append("\tat ").append(trace[i]).append('\n')
    val inCommon = trace.size - 1 - last
    if (inCommon > 0) out.append(prefix).append("\t... ").append(inCommon).append(" more\n")
    for (suppressed in throwable.suppressed) {
        appendStackTrace(suppressed, out, depth + 1, "Suppressed: ", trace, indent + 1, seen)
    }
    throwable.cause?.let { appendStackTrace(it, out, depth + 1, "Caused by: ", trace, indent, seen) }
}
