/*
 * Serializable request that applies one status to many orders, sending the id list under the JSON
 * key order_ids.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkUpdateOrderStatusRequest(
    @SerialName("order_ids")
    val orderIds: List<Int>,
    val status: String
)
