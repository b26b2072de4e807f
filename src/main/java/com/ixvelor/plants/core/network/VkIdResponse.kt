/*
 * Login response with a status string, plus a user and a token pair that are null when the JSON
 * omits them.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class VkIdResponse(
    val status: String = "",
    val user: UserDto? = null,
    val tokens: TokenPair? = null,
)
