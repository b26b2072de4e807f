// Stand-in for the VK push SDK's store of analytics timings: when something last happened, by key
// or by event class.
package com.vk.push.common.analytics

interface AnalyticsTimingsStore {
    fun getTimePassed(key: String): Long
    fun storeTiming(key: String)
    fun storeTiming(event: Class<out BaseAnalyticsEvent>)
    fun getTimePassed(event: Class<out BaseAnalyticsEvent>): Long
}
