/*
 * Address received from the network, where a missing label becomes empty and a missing is_default
 * becomes false.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class AddressDto(
    val id: Int,
    val label: String = "",
    val text: String,
    @SerialName("is_default") val isDefault: Boolean = false,
)
