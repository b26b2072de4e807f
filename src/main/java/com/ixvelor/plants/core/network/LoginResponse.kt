/*
 * Serializable result of access and refresh strings plus a UserDto, all required.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val access: String,
    val refresh: String,
    val user: UserDto,
)
