/*
 * Packs a string map into one JSON string under the exp key for analytics, and drops any
 * external_id entry from a map meant for logging.
 */
package com.vk.push.core.analytics

import org.json.JSONObject

private const val EXP_KEY = "exp"

private const val EXTERNAL_ID_KEY = "external_id"

internal fun Map<String, String>.toAnalyticsParams(): Map<String, String> {
    // An empty input yields no exp entry at all.
    if (isEmpty()) return emptyMap()
    val json = JSONObject(this).toString()
    return mapOf(EXP_KEY to json)
}

internal fun Map<String, String>.desensitizingLog(): Map<String, String> {
    if (containsKey(EXTERNAL_ID_KEY)) {
        val newMap = toMutableMap().apply {
            remove(EXTERNAL_ID_KEY)
        }
        return when (newMap.size) {
            0 -> emptyMap()
            1 -> newMap.toMap()
            else -> newMap
        }
    }
    return this
}
