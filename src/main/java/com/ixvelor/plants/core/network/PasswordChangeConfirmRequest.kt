package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * The code sent to the account's e-mail that confirms a password change.
 */
@Serializable
data class PasswordChangeConfirmRequest(
    val code: String,
)
