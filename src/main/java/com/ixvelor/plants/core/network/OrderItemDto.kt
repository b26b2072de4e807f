package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One line of an order; product is the product's id.
 */
@Serializable
data class OrderItemDto(
    val id: Int,
    val product: Int = 0,
    @SerialName("product_name") val productName: String = "",
    @SerialName("product_image") val productImage: String? = null,
    val price: Int = 0,
    val quantity: Int = 0,
    @SerialName("shipped_quantity") val shippedQuantity: Int = 0,
)
