/*
 * Reply to a favorite toggle; every field is nullable and defaults to null, so keys missing from
 * the response still decode.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class FavoriteToggleResponse(
    val status: String? = null,
    val id: Int? = null,
    val product: ProductDto? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
