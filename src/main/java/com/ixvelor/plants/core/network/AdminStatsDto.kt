/*
 * Holds admin statistics as a map from period name to that period's figures, and decodes as an
 * empty map when absent.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class AdminStatsDto(
    val periods: Map<String, AdminStatsPeriodDto> = emptyMap(),
)
