/*
 * Gathers experiment flag values from a FeatureManager into a map of short string keys, leaving
 * out values that carry no experiment signal. The first successful map is cached and returned on
 * later calls, while a failed read returns an empty map without caching it, so the next call
 * retries.
 */
package com.vk.push.core.analytics

import com.vk.push.core.feature.FeatureManager
import com.vk.push.core.feature.bindToHostSec
import com.vk.push.core.feature.httpPollIntervalSec
import com.vk.push.core.feature.masterElectionMode

/** Адаптер для флагов экспериментов */
internal object OmicronExpAdapter {

    /** exp key="election_mode" */
    private const val ELECTION_MODE_KEY = "election_mode"

    /** exp key="bind_host_sec" */
    private const val BIND_HOST_SEC_KEY = "bind_host_sec"

    /** exp key="http_poll_sec" */
    private const val HTTP_POLL_INTERVAL_SEC_KEY = "http_poll_sec"

    /**
     * Volatile so other threads see the cached map, though concurrent first calls may each build
     * it.
     */
    @Volatile
    private var cacheExp: Map<String, String>? = null

    suspend fun getExp(manager: FeatureManager): Map<String, String> {
        cacheExp?.let { return it }
        return runCatching {
            // Дефолтные значения считаем не важными для эксперимента
            buildMap {
                val electionMode = manager.getFeatureValue(masterElectionMode)
                // An empty election mode is treated as unset and omitted.
                if (electionMode.isNotEmpty()) {
                    put(ELECTION_MODE_KEY, electionMode)
                }

                val bindHostSec = manager.getFeatureValue(bindToHostSec)
                if (bindHostSec != bindToHostSec.defaultValue) {
                    put(BIND_HOST_SEC_KEY, bindHostSec.toString())
                }

                val httpPollIntervalSec = manager.getFeatureValue(httpPollIntervalSec)
                // Fully qualified because the local val shadows the imported flag property.
                if (httpPollIntervalSec != com.vk.push.core.feature.httpPollIntervalSec.defaultValue) {
                    put(HTTP_POLL_INTERVAL_SEC_KEY, httpPollIntervalSec.toString())
                }
            }.also {
                cacheExp = it
            }
        }.getOrDefault(emptyMap())
    }
}
