/*
 * Shipment record decoded from JSON, mapping snake_case keys and nesting item and file lists.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; absent fields decode as empty strings or empty lists.
 */
@Serializable
data class ShipmentDto(
    val id: Int,
    val carrier: String = "",
    @SerialName("tracking_number") val trackingNumber: String = "",
    @SerialName("tracking_url") val trackingUrl: String = "",
    val comment: String = "",
    @SerialName("created_at") val createdAt: String = "",
    val items: List<ShipmentItemDto> = emptyList(),
    val files: List<ShipmentFileDto> = emptyList(),
)
