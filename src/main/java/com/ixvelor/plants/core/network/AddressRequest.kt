/*
 * Address body with no id, where label and is_default have defaults, so only text is required.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AddressRequest(
    val label: String = "",
    val text: String,
    @SerialName("is_default") val isDefault: Boolean = false,
)
