/*
 * Serializable shipment data in which only the carrier must be given; the other fields default to
 * empty, false or an empty list.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three fields are serialized as tracking_number, tracking_url and all_remaining; items holds
 * ShipmentItemInput values.
 */
@Serializable
data class CreateShipmentRequest(
    val carrier: String,
    @SerialName("tracking_number") val trackingNumber: String = "",
    @SerialName("tracking_url") val trackingUrl: String = "",
    val comment: String = "",
    @SerialName("all_remaining") val allRemaining: Boolean = false,
    val items: List<ShipmentItemInput> = emptyList(),
)
