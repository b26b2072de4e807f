/*
 * Serializable favorite entry, holding an id, its product and a created_at timestamp that defaults
 * to empty when absent.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class FavoriteDto(
    val id: Int,
    val product: ProductDto,
    @SerialName("created_at") val createdAt: String = "",
)
