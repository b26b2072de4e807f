package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for writing a trip. Every field is optional; `order_ids` is a
 * list of order IDs.
 */
@Serializable
data class TripWriteRequest(
    val title: String? = null,
    val date: String? = null,
    val notes: String? = null,
    @SerialName("order_ids") val orderIds: List<Int>? = null,
)
