package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Request body for updating a quantity: `{ "quantity": <int> }`.
 */
@Serializable
data class UpdateQuantityRequest(val quantity: Int)
