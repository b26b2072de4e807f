/*
 * Reads the stored analytics context data and merges it with the caller's omicron experiments into
 * a flat parameter map. The result is cached for the last experiment map seen. Updates run a
 * transform through the file store, then rebuild the cached params for the cached experiments. A
 * version counter is raised under the object lock on each successful update. It stops a read that
 * began before the update from caching params built from older data.
 */
package ru.rustore.sdk.pushclient.analytics

import com.vk.push.core.filedatastore.FileDataStore

internal class ClientAnalyticsContextDataSource(
    private val storage: FileDataStore<ClientAnalyticsContextData>
) {

    private data class CachedParams(
        val omicronExp: Map<String, String>,
        val params: Map<String, String>
    )

    @Volatile
    private var cachedParams: CachedParams? = null

    private var cacheVersion = 0L

    /** Returns the analytics context parameters, cached for the last omicron experiments. */
    suspend fun getParams(omicronExp: Map<String, String>): Map<String, String> {
        val cached = cachedParams
        if (cached != null && cached.omicronExp == omicronExp) {
            return cached.params
        }
        val version = synchronized(this) { cacheVersion }
        val stored = storage.read()
        val params = if (stored != null) {
            buildParams(omicronExp, stored)
        } else {
            ExpBounder.boundExp(omicronExp)
        }
        synchronized(this) {
            // Caching is skipped if an update ran during the read, so older params cannot replace
            // the ones that update just rebuilt.
            if (cacheVersion == version) {
                cachedParams = CachedParams(omicronExp.toMap(), params)
            }
        }
        return params
    }

    suspend fun update(transform: (ClientAnalyticsContextData) -> ClientAnalyticsContextData): Boolean {
        var updatedData: ClientAnalyticsContextData? = null
        val result = storage.edit { current ->
            val updated = transform(
                current ?: ClientAnalyticsContextData.EMPTY
            )
            updatedData = updated
            updated
        }
        if (result) {
            val data = updatedData
            if (data != null) synchronized(this) {
                cacheVersion++
                val prev = cachedParams
                if (prev != null) {
                    cachedParams = prev.copy(
                        params = buildParams(
                            prev.omicronExp,
                            data
                        )
                    )
                }
            }
        }
        return result
    }

    private fun buildParams(
        omicronExp: Map<String, String>,
        userData: ClientAnalyticsContextData
    ): Map<String, String> {
        return buildMap {
            userData.externalId?.let { put("external_id", it) }
            // When a key appears in both maps, the stored user value wins, because the right-hand
            // map of the plus overrides the left.
            val mergedExp = omicronExp + userData.exp
            val bounded = ExpBounder.boundExp(mergedExp)
            bounded["exp"]?.let { put("exp", it) }
        }
    }
}
