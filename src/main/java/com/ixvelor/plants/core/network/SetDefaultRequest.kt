/*
 * Request body that serializes a single JSON field, is_default, which defaults to true.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetDefaultRequest(
    @SerialName("is_default") val isDefault: Boolean = true,
)
