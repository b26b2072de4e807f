/*
 * Holds aggregate review figures decoded with kotlinx.serialization.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to zeros and an empty map.
 */
@Serializable
data class ReviewSummaryDto(
    val average: Double = 0.0,
    val count: Int = 0,
    val distribution: Map<String, Int> = emptyMap(),
)
