/*
 * Takes a copy of the experiment parameters, so the caller's later changes don't reach it, then
 * validates that copy and stores it through update.
 */
package ru.rustore.sdk.pushclient.companion

import ru.rustore.sdk.pushclient.analytics.AnalyticsContextDataSource
import ru.rustore.sdk.pushclient.analytics.ClientAnalyticsContextData
import ru.rustore.sdk.pushclient.analytics.SetExp

public suspend fun AnalyticsContextDataSource.setAnalyticsExp(analyticsParams: Map<String, String>) {
    val params = analyticsParams.toMap()
    ClientAnalyticsContextData.Deserializer.validateExp(params)
    update(SetExp(params))
}
