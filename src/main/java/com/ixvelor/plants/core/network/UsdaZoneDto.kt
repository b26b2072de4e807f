/*
 * One zone's temperature range, read from JSON keys from and to; only color may be absent.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsdaZoneDto(
    val zone: Int,
    @SerialName("from") val fromTemp: Int,
    @SerialName("to") val toTemp: Int,
    val color: String = "",
)
