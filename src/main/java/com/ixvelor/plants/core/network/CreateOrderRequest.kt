/*
 * Serializable order data in which only the address must be given; every other field defaults to
 * an empty string.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName gives two fields snake_case serialized names.
 */
@Serializable
data class CreateOrderRequest(
    val address: String,
    val phone: String = "",
    val comment: String = "",
    val name: String = "",
    @SerialName("extra_email") val extraEmail: String = "",
    @SerialName("preferred_delivery") val preferredDelivery: String = "",
)
