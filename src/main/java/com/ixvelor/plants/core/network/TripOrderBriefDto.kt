/*
 * Serializable brief summary of an order, decoded from JSON; every field except id has a default,
 * so a response that leaves those keys out still decodes.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripOrderBriefDto(
    val id: Int,
    val name: String = "",
    val address: String = "",
    val status: String = "",
    @SerialName("status_display")
    val statusDisplay: String = "",
    val created: String = "",
    @SerialName("total_cost")
    val totalCost: Int = 0,
)
