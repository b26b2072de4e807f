/*
 * Serializable request body with only a new password, which is written under the key new_password.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PasswordChangeRequest(
    @SerialName("new_password") val newPassword: String,
)
