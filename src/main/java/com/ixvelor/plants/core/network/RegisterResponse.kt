package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Ответ регистрации.
 */
@Serializable
data class RegisterResponse(
    val token: String,
    val email: String,
    val detail: String,
)
