/*
 * Pairs a token with a code as one body; neither has a default.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class RegisterConfirmRequest(
    val token: String,
    val code: String,
)
