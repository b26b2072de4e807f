/*
 * Holds a decoded map payload: a required base string plus a list of UsdaOverlayDto entries.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to defaults: overlays decodes empty and outside_russia decodes false.
 */
@Serializable
data class UsdaMapDto(
    val base: String,
    val overlays: List<UsdaOverlayDto> = emptyList(),
    @SerialName("outside_russia") val outsideRussia: Boolean = false,
)
