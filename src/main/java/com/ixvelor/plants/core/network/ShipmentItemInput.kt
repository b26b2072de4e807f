/*
 * Pairs an order_item id with a quantity for JSON, with no defaults on either key.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentItemInput(
    @SerialName("order_item") val orderItem: Int,
    val quantity: Int,
)
