package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body for updating a shipment: `{ "carrier", "tracking_number",
 * "tracking_url", "comment" }`. Only `carrier` is required; the other fields
 * default to an empty string.
 */
@Serializable
data class UpdateShipmentRequest(
    val carrier: String,
    @SerialName("tracking_number") val trackingNumber: String = "",
    @SerialName("tracking_url") val trackingUrl: String = "",
    val comment: String = "",
)
