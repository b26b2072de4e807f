/*
 * Keeps only the newest call per shared AtomicReference running. Each call registers its own job
 * and source value, then cancels and awaits the previous holder. It runs transform, then clears
 * the reference unless a newer call has taken it.
 */
package app.util.combinators

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

internal suspend fun <T, R> CoroutineScope.latestOnlyCall(
    source: (CoroutineScope) -> T,
    target: AtomicReference<Latest<T>?>,
    transform: suspend (value: T) -> R?
): R? {
    val latest = Latest<T>(
        coroutineContext.job,
        source.invoke(this)
    )
    val old = target.getAndSet(latest)
    old?.job?.cancelAndJoin()
    try {
        return transform(latest.value)
    } finally {
        // Loops until it clears its own entry or sees that another call's entry is there.
        while (1 == 1) {
            if (target.compareAndSet(latest, null)) { // Success
                break
            }
            if (target.get() != latest) { // Should be cleared by other
                break
            }
        }
    }
}
