/*
 * Serializable request body with a single string field, email, whose property name is its
 * serialized key.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetRequestBody(val email: String)
