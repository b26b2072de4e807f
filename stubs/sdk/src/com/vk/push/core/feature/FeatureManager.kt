// Stand-in for the VK push SDK's feature flags. The real values come from the remote experiment
// config; here they come from the map the manager is made with (by feature key), defaults otherwise.
package com.vk.push.core.feature

class Feature<T : Any>(val key: String, val defaultValue: T)

val masterElectionMode = Feature("master_election_mode", "")
val bindToHostSec = Feature("bind_to_host_sec", 60L)
val httpPollIntervalSec = Feature("http_poll_interval_sec", 900L)

class FeatureManager(private val values: Map<String, Any> = emptyMap()) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> getFeatureValue(feature: Feature<T>): T {
        val value = values[feature.key] ?: return feature.defaultValue
        return when (feature.defaultValue) {
            is Long -> value.toString().toLong() as T
            is String -> value.toString() as T
            else -> value as T
        }
    }
}
