/*
 * Serializable result of a bulk status change; a missing field decodes to 0 or an empty list.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class BulkUpdateOrderStatusResponse(
    val updated: Int = 0,
    val orders: List<OrderDto> = emptyList()
)
