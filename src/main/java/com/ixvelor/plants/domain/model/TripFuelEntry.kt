/*
 * Holds one trip fuel entry with its raw fuel type, display text and cost.
 */
package com.ixvelor.plants.domain.model

data class TripFuelEntry(
    val id: Int,
    val fuelType: String,
    val fuelTypeDisplay: String,
    val cost: Int,
)
