/*
 * Maps one JSON entry, using snake_case keys, to a product from an order that can be reviewed.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs product_id, product_name and order_id; image_url and delivered_at take their
 * defaults when missing.
 */
@Serializable
data class ReviewToWriteDto(
    @SerialName("product_id") val productId: Int,
    @SerialName("product_name") val productName: String,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("order_id") val orderId: Int,
    @SerialName("delivered_at") val deliveredAt: String = "",
)
