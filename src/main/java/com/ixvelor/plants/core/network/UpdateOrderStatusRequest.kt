package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Request body for updating an order's status: `{ "status": "<code>" }`.
 */
@Serializable
data class UpdateOrderStatusRequest(val status: String)
