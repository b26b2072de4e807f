/*
 * Keeps one route index per policy name in a file-backed data store: reads load the stored map and
 * look up one key, while writes rebuild the map with one entry added.
 */
package com.vk.push.core.network.http.networkpolicy

import android.content.Context

internal class FileRouteIndexStorage(private val context: Context) : RouteIndexStorage {
    private val storage by lazy { context.networkPolicyRouteDataStore }

    override suspend fun read(policyName: String): Int? {
        val data = storage.read()
        return data?.indices?.get(policyName)
    }

    override suspend fun write(key: String, index: Int): Boolean {
        return storage.edit { data ->
            val currentIndices = data?.indices ?: emptyMap()
            // Adding a pair to a map replaces any existing entry with the same key, so rewriting a
            // key keeps only the latest index.
            NetworkPolicyRouteData(currentIndices + (key to index))
        }
    }
}
