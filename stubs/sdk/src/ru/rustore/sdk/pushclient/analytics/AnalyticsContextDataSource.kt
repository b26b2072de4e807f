// Stand-in for the push client's analytics context store as the public extensions see it; it
// forwards to the fragment's ClientAnalyticsContextDataSource.
package ru.rustore.sdk.pushclient.analytics

interface AnalyticsContextDataSource {
    suspend fun update(transform: (ClientAnalyticsContextData) -> ClientAnalyticsContextData): Boolean
    suspend fun getParams(omicronExp: Map<String, String>): Map<String, String>
}

internal class ForwardingAnalyticsContextDataSource(
    private val source: ClientAnalyticsContextDataSource,
) : AnalyticsContextDataSource {
    override suspend fun update(transform: (ClientAnalyticsContextData) -> ClientAnalyticsContextData) =
        source.update(transform)

    override suspend fun getParams(omicronExp: Map<String, String>) = source.getParams(omicronExp)
}
