/*
 * Suspending extension that passes ResetExternalId to this data source's update, returning
 * whatever update returns.
 */
package ru.rustore.sdk.pushclient.companion

import ru.rustore.sdk.pushclient.analytics.AnalyticsContextDataSource
import ru.rustore.sdk.pushclient.analytics.ResetExternalId

internal suspend fun AnalyticsContextDataSource.ClearAnalyticsExternalIdAction() = update(
    ResetExternalId
)
