/*
 * Serializable section grouping characteristic items and texts; decoding requires only id and
 * title, other fields fall back to defaults.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class CharacteristicSectionDto(
    val id: String,
    val title: String,
    val icon: String = "",
    val expanded: Boolean = false,
    val items: List<CharacteristicItemDto> = emptyList(),
    val texts: List<CharacteristicTextDto> = emptyList(),
)
