/*
 * One cart line pairing a product with its quantity; total_price becomes zero when the payload
 * omits it.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartItemDto(
    val id: Int,
    val product: ProductDto,
    val quantity: Int,
    @SerialName("total_price") val totalPrice: Int = 0,
)
