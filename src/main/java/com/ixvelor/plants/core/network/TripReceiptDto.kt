/*
 * Serializable receipt record in which only id is required; image is null when the key is absent.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class TripReceiptDto(
    val id: Int,
    val image: String? = null,
    val note: String = "",
)
