/*
 * One overlay entry per zone with its url; a missing color decodes as an empty string.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class UsdaOverlayDto(
    val zone: Int,
    val url: String,
    val color: String = "",
)
