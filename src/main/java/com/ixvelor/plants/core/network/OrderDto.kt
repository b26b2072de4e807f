/*
 * Holds one order decoded from JSON via kotlinx.serialization, with contact details, payment and
 * status, line items, shipments and total cost.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required; any other missing key decodes to its default, such as status "new".
 */
@Serializable
data class OrderDto(
    val id: Int,
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val address: String = "",
    val comment: String? = null,
    @SerialName("preferred_delivery") val preferredDelivery: String? = null,
    val paid: Boolean = false,
    val status: String = "new",
    @SerialName("status_display") val statusDisplay: String = "",
    val created: String = "",
    val updated: String = "",
    val items: List<OrderItemDto> = emptyList(),
    val shipments: List<ShipmentDto> = emptyList(),
    @SerialName("total_cost") val totalCost: Int = 0
)
