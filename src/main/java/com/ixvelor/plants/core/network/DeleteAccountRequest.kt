/*
 * Serializable request body in which reason is the only field without a default.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val password: String = "",
    val confirmation: String = "",
    val reason: String,
    val comment: String = "",
)
