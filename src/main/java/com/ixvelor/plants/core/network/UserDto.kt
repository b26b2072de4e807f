package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account as the server returns it; profile is absent for an account without one.
 */
@Serializable
data class UserDto(
    val id: Int,
    val username: String = "",
    val email: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = "",
    @SerialName("is_staff") val isStaff: Boolean = false,
    @SerialName("has_password") val hasPassword: Boolean = true,
    val profile: ProfileDto? = null,
)
