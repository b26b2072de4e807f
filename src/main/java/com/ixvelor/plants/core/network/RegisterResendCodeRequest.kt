package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Запрос повторной отправки кода для регистрации.
 */
@Serializable
data class RegisterResendCodeRequest(
    val token: String,
)
