/*
 * Summarizes one order listed on a trip, keeping both its raw status and its display text.
 */
package com.ixvelor.plants.domain.model

data class TripOrderBrief(
    val id: Int,
    val name: String,
    val address: String,
    val status: String,
    val statusDisplay: String,
    val created: String,
    val totalCost: Int,
)
