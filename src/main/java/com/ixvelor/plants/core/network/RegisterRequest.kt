package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Запрос регистрации: принимает документы как bool.
 */
@Serializable
data class RegisterRequest(
    val email: String,
    val username: String,
    val password: String,
    val password_confirm: String,
    val accept_terms: Boolean,
    val accept_personal_data: Boolean,
    val accept_email_marketing: Boolean = false,
)
