/*
 * Checks an external id and stores it through update as a SetExternalId change; each failed
 * require throws IllegalArgumentException.
 */
package ru.rustore.sdk.pushclient.companion

import ru.rustore.sdk.pushclient.analytics.AnalyticsContextDataSource
import ru.rustore.sdk.pushclient.analytics.SetExternalId

public suspend fun AnalyticsContextDataSource.setAnalyticsExternalId(externalId: String) {
    require(externalId.isNotEmpty()) {
        "externalId must not be empty; use clearExternalId instead"
    }
    // A 64-character id passes; a 65-character id fails.
    require(externalId.length <= 64) {
        "externalId is too long"
    }
    update(SetExternalId(externalId))
}
