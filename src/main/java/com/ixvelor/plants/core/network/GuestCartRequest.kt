/*
 * Serializable request body that wraps the guest's cart lines in one items list.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class GuestCartRequest(
    val items: List<GuestCartItemRequest>,
)
