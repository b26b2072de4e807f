package ru.rustore.sdk.pushclient.analytics

import org.json.JSONObject

/**
 * Limits an experiment map to a JSON string of at most 512 characters by dropping entries from the
 * end until it fits. The string is returned under the key "exp", or an empty map is returned if
 * nothing fits.
 */
internal object ExpBounder {

    private const val MAX_EXP_SIZE_BYTES = 512

    fun boundExp(exp: Map<String, String>): Map<String, String> {
        val entries = exp.entries.toMutableList()

        while (entries.isNotEmpty()) {
            val expObject = entries.fold(JSONObject()) { obj, (key, value) -> obj.apply { put(key, value) } }
            val expJson = expObject.toString()
            if (expJson.length <= MAX_EXP_SIZE_BYTES) {
                return mapOf("exp" to expJson)
            }
            entries.removeAt(entries.lastIndex)
        }

        return emptyMap()
    }
}
