/*
 * Transform that clears the stored experiments and keeps the external id.
 */
package ru.rustore.sdk.pushclient.analytics

internal object ResetExp : (ClientAnalyticsContextData) -> ClientAnalyticsContextData {
    override fun invoke(data: ClientAnalyticsContextData): ClientAnalyticsContextData {
        return data.copy(exp = emptyMap())
    }
}
