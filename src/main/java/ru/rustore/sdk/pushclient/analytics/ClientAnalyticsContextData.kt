/*
 * Holds an optional external id and a string map of experiments and converts them to and from
 * JSON. The companion object is also the deserializer and provides a size check for experiment
 * maps.
 */
package ru.rustore.sdk.pushclient.analytics

import com.vk.push.core.filedatastore.JsonDeserializer
import com.vk.push.core.filedatastore.JsonSerializer

import org.json.JSONObject

data class ClientAnalyticsContextData(
    val externalId: String?,
    val exp: Map<String, String>
) : JsonSerializer {

    override fun toJson(): JSONObject = JSONObject().apply {
        // A null external id is left out of the JSON instead of being written as null.
        externalId?.let { put(FIELD_EXTERNAL_ID, it) }
        put(FIELD_EXP, JSONObject(exp))
    }

    companion object Deserializer : JsonDeserializer<ClientAnalyticsContextData> {
        private const val FIELD_EXTERNAL_ID = "external_id"
        private const val FIELD_EXP = "exp"
        private const val MAX_EXP_SIZE_BYTES = 320

        @JvmField
        val EMPTY = ClientAnalyticsContextData(null, emptyMap())

        /**
         * First rejects the map if the running total of key length plus value length plus four per
         * entry passes 320. It then rejects the map if its serialized JSON string is longer than
         * 320 characters. Both checks count characters, not encoded bytes.
         */
        fun validateExp(exp: Map<String, String>) {
            // Cheap estimate first: key and value lengths plus 4 characters per entry
            var totalBytes = 0L
            for ((key, value) in exp) {
                totalBytes += key.length + value.length + 4
                if (totalBytes > MAX_EXP_SIZE_BYTES) {
                    throw IllegalArgumentException("external exp JSON is too large")
                }
            }

            // Double-check: verify actual serialized JSON size
            val jsonObj = JSONObject(exp)
            if (jsonObj.toString().length > MAX_EXP_SIZE_BYTES) {
                throw IllegalArgumentException("external exp JSON is too large")
            }
        }

        /**
         * A missing or empty external_id reads back as null. Experiment entries whose value is
         * JSON null are dropped.
         */
        override fun JSONObject.fromJson(): ClientAnalyticsContextData {
            return ClientAnalyticsContextData(
                externalId = optString(FIELD_EXTERNAL_ID).ifEmpty { null },
                exp = optJSONObject(FIELD_EXP)?.let { expObj ->
                    val exp = mutableMapOf<String, String>()
                    for (key in expObj.keys()) {
                        if (!expObj.isNull(key)) exp[key] = expObj.getString(key)
                    }
                    exp
                } ?: emptyMap()
            )
        }
    }
}
