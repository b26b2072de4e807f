/*
 * Records when a key or event class was marked and reports the milliseconds elapsed since, using
 * the monotonic SystemClock.elapsedRealtime clock. Event classes map to their simple name, so
 * same-named classes share one entry.
 */
package com.vk.push.core.analytics

import android.os.SystemClock
import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.common.analytics.BaseAnalyticsEvent
import java.util.concurrent.ConcurrentHashMap

class AnalyticsTimingsStoreImpl : AnalyticsTimingsStore {

    private val timingsMap = ConcurrentHashMap<String, Long>()

    override fun getTimePassed(key: String): Long {
        // An unmarked key reports 0 rather than failing.
        val timing = timingsMap[key] ?: return 0L
        return SystemClock.elapsedRealtime() - timing
    }

    override fun storeTiming(key: String) {
        timingsMap[key] = SystemClock.elapsedRealtime()
    }

    override fun storeTiming(event: Class<out BaseAnalyticsEvent>) {
        storeTiming(event.simpleName)
    }

    override fun getTimePassed(event: Class<out BaseAnalyticsEvent>): Long {
        return getTimePassed(event.simpleName)
    }

}
