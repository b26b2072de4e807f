/*
 * Serializable keyed text entry; decoding requires key and text, title defaults empty.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class CharacteristicTextDto(
    val key: String,
    val title: String = "",
    val text: String,
)
