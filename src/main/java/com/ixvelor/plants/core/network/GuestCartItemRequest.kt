/*
 * Serializable cart line holding a product id, sent as product_id, and its quantity.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class GuestCartItemRequest(
    @SerialName("product_id") val productId: Int,
    val quantity: Int,
)
