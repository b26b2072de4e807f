/*
 * Two optional strings make up a serializable payload with kotlinx.serialization.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null through the default values.
 */
@Serializable
data class ApiError(
    val detail: String? = null,
    val error: String? = null,
)
