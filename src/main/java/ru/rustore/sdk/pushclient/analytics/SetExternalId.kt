/*
 * Transform that replaces the external id with the given value and keeps the stored experiments.
 */
package ru.rustore.sdk.pushclient.analytics

internal class SetExternalId(val externalId: String) : (ClientAnalyticsContextData) -> ClientAnalyticsContextData {
    override fun invoke(data: ClientAnalyticsContextData): ClientAnalyticsContextData =
        data.copy(externalId = externalId)
}
