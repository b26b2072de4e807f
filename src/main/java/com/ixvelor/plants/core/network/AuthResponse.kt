/*
 * Serializable body that pairs a user record with its token pair.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val user: UserDto,
    val tokens: TokenPair
)
