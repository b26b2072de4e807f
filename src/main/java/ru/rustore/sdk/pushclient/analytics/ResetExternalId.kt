/*
 * Transform that clears the external id and keeps the stored experiments.
 */
package ru.rustore.sdk.pushclient.analytics

internal object ResetExternalId : (ClientAnalyticsContextData) -> ClientAnalyticsContextData {
    override fun invoke(data: ClientAnalyticsContextData): ClientAnalyticsContextData =
        data.copy(externalId = null)
}
