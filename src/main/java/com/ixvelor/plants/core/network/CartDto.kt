/*
 * Cart decoded with kotlinx.serialization; items, total_cost and total_count fall back to empty or
 * zero when the payload omits them.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartDto(
    val id: Int,
    val items: List<CartItemDto> = emptyList(),
    @SerialName("total_cost") val totalCost: Int = 0,
    @SerialName("total_count") val totalCount: Int = 0,
)
