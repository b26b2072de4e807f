/*
 * Serializable record with six required fields; the JSON key season_label is read into
 * seasonLabel.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryWindowDto(
    val season: String,
    @SerialName("season_label") val seasonLabel: String,
    val start: String,
    val end: String,
    val label: String,
    val selectable: Boolean,
)
