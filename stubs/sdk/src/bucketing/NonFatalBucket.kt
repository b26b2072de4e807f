// Stand-in for the OK tracer's allowance of non-fatal reports per process.
package bucketing

import java.util.concurrent.atomic.AtomicLong

class NonFatalBucket(permits: Long) {
    val permits = AtomicLong(permits)
}
