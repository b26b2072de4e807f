/*
 * Serializable request body carrying a fuel type, sent under the key fuel_type, with an integer
 * cost.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripFuelEntryRequest(
    @SerialName("fuel_type")
    val fuelType: String,
    val cost: Int,
)
