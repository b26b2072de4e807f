/*
 * Serializable user profile payload that maps snake_case JSON keys onto camelCase fields; every
 * field has a default, so decoding tolerates input that omits any of them.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileDto(
    val phone: String? = null,
    val geo: String? = null,
    val image: String? = null,
    @SerialName("email_push") val emailPush: Boolean = false,
    @SerialName("phone_push") val phonePush: Boolean = false,
    @SerialName("push_enabled") val pushEnabled: Boolean = true,
    @SerialName("order_status_push") val orderStatusPush: Boolean = true,
    @SerialName("delivery_status_push") val deliveryStatusPush: Boolean = true,
    @SerialName("promo_push") val promoPush: Boolean = true,
    @SerialName("new_items_push") val newItemsPush: Boolean = true,
)
