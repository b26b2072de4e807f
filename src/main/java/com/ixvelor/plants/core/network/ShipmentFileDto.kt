/*
 * Shipment attachment metadata; only id is required, and size defaults to zero.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentFileDto(
    val id: Int,
    @SerialName("original_name") val originalName: String = "",
    val size: Long = 0L,
)
