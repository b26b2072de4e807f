/*
 * Serializable geocode check result: a required status, with text and precision defaulting to
 * empty and coordinates left null when absent.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class GeocodeCheckDto(
    val status: String,
    val text: String = "",
    val lat: Double? = null,
    val lon: Double? = null,
    val precision: String = "",
)
