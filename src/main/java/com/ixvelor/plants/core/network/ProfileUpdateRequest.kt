/*
 * Describes a profile change body in which every field is optional, so a caller sets only the
 * phone, location, notification switches or theme flags it wants changed.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the camelCase properties to snake_case JSON keys; with Json's default
 * encodeDefaults of false, any property left at its null default is omitted from the encoded body.
 */
@Serializable
data class ProfileUpdateRequest(
    val phone: String? = null,
    val geo: String? = null,
    @SerialName("email_push") val emailPush: Boolean? = null,
    @SerialName("phone_push") val phonePush: Boolean? = null,
    @SerialName("push_enabled") val pushEnabled: Boolean? = null,
    @SerialName("order_status_push") val orderStatusPush: Boolean? = null,
    @SerialName("delivery_status_push") val deliveryStatusPush: Boolean? = null,
    @SerialName("promo_push") val promoPush: Boolean? = null,
    @SerialName("new_items_push") val newItemsPush: Boolean? = null,
    @SerialName("dark_theme") val darkTheme: Boolean? = null,
    @SerialName("light_theme") val lightTheme: Boolean? = null,
    @SerialName("use_system_theme") val useSystemTheme: Boolean? = null,
    @SerialName("detail_forecast") val detailForecast: Boolean? = null,
)
