/*
 * Login request body that sends an authorization code together with the device id, code verifier
 * and state to the server.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VkIdLoginRequest(
    val code: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("code_verifier") val codeVerifier: String,
    val state: String,
)
