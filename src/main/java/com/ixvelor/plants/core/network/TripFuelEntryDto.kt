/*
 * Serializable fuel entry of a trip, whose snake_case JSON keys map to camelCase properties.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripFuelEntryDto(
    val id: Int,
    @SerialName("fuel_type") val fuelType: String,
    @SerialName("fuel_type_display") val fuelTypeDisplay: String = "",
    val cost: Int,
)
