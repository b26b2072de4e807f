/*
 * Converts the per-key route index map to and from JSON, nesting it under an "indices" object, for
 * example {"indices":{"main":2}}; reading takes every key of that object back as an integer.
 */
package com.vk.push.core.network.http.networkpolicy

import com.vk.push.core.filedatastore.JsonDeserializer
import com.vk.push.core.filedatastore.JsonSerializer
import org.json.JSONException
import org.json.JSONObject

/**
 * Хранит индекс маршрута для каждого ключа.
 */
internal data class NetworkPolicyRouteData(
    val indices: Map<String, Int>
) : JsonSerializer {

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = JSONObject()
        .put("indices", JSONObject(indices))

    companion object : JsonDeserializer<NetworkPolicyRouteData> {

        @Throws(JSONException::class)
        override fun JSONObject.fromJson(): NetworkPolicyRouteData {
            val indicesJson = getJSONObject("indices")
            // Each value is read with getInt, which throws JSONException when a value cannot be
            // read as an int; getJSONObject above also throws when "indices" is absent.
            val indices = indicesJson.keys().asSequence().associateWith { indicesJson.getInt(it) }
            return NetworkPolicyRouteData(indices)
        }
    }
}
