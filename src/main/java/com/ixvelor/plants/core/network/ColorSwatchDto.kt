/*
 * Serializable color swatch given as a hex string; light defaults to false.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class ColorSwatchDto(
    val hex: String,
    val light: Boolean = false,
)
