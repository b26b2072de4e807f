/*
 * Holds one shipment line read from JSON, where the keys use snake_case.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing product_name reads as an empty string, and a missing quantity reads as zero.
 */
@Serializable
data class ShipmentItemDto(
    @SerialName("order_item") val orderItem: Int,
    @SerialName("product_name") val productName: String = "",
    val quantity: Int = 0,
)
