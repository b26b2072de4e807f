/*
 * Serializable guest order that pairs the cart lines with the buyer's name, email, phone and
 * address. The comment, extra_email and preferred_delivery fields default to empty strings, so
 * callers may leave them out.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class GuestOrderRequest(
    val items: List<GuestCartItemRequest>,
    val name: String,
    val email: String,
    val phone: String,
    val address: String,
    val comment: String = "",
    @SerialName("extra_email") val extraEmail: String = "",
    @SerialName("preferred_delivery") val preferredDelivery: String = "",
)
