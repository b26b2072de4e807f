/*
 * Transform that replaces the stored experiments with the given map and keeps the external id.
 */
package ru.rustore.sdk.pushclient.analytics

internal class SetExp(val exp: Map<String, String>) : (ClientAnalyticsContextData) -> ClientAnalyticsContextData {
    override fun invoke(data: ClientAnalyticsContextData): ClientAnalyticsContextData =
        data.copy(exp = exp)
}
