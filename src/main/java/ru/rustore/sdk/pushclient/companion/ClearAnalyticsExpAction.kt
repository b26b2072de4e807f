/*
 * Suspending extension that passes ResetExp to this data source's update and returns its result.
 */
package ru.rustore.sdk.pushclient.companion

import ru.rustore.sdk.pushclient.analytics.AnalyticsContextDataSource
import ru.rustore.sdk.pushclient.analytics.ResetExp

internal suspend fun AnalyticsContextDataSource.ClearAnalyticsExpAction() = update(ResetExp)
