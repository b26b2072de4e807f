/*
 * Cart-add request body, in which quantity defaults to one when it is not given.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AddCartRequest(
    @SerialName("product_id") val productId: Int,
    val quantity: Int = 1,
)
