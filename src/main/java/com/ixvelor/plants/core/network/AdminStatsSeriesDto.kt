package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Ряды значений к меткам из `labels`. */
@Serializable
data class AdminStatsSeriesDto(
    val labels: List<String> = emptyList(),
    val cost: List<Int> = emptyList(),
    val orders: List<Int> = emptyList(),
    val delivered: List<Int> = emptyList(),
    val unpaid: List<Int> = emptyList(),
    @SerialName("delivery_cost") val deliveryCost: List<Int> = emptyList(),
    @SerialName("prev_cost") val prevCost: List<Int> = emptyList(),
)
