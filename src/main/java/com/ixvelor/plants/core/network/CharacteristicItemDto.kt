/*
 * Models one serializable characteristic entry that can carry text, color swatches, a level, a
 * flag or zone and map data.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only key and label are required; missing fields take their defaults, such as kind "text" and
 * levelMax 4, which is read from the JSON name level_max.
 */
@Serializable
data class CharacteristicItemDto(
    val key: String,
    val label: String,
    val icon: String = "",
    val kind: String = "text",
    val value: String = "",
    val colors: List<ColorSwatchDto> = emptyList(),
    val level: Int? = null,
    @SerialName("level_max") val levelMax: Int = 4,
    val flag: Boolean? = null,
    val zones: List<UsdaZoneDto> = emptyList(),
    val map: UsdaMapDto? = null,
)
