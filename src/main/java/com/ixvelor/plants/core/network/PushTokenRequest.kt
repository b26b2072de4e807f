/*
 * Wraps one required token string as a serializable request body.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenRequest(
    val token: String,
)
