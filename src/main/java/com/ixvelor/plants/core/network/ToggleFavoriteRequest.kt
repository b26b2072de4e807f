/*
 * Wraps one product id, which is serialized under the key product_id.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToggleFavoriteRequest(
    @SerialName("product_id") val productId: Int,
)
