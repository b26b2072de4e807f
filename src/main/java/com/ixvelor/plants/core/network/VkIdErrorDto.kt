/*
 * Error body for a VK ID call; fields missing from the JSON fall back to empty strings or null.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class VkIdErrorDto(
    val error: String = "",
    val message: String = "",
    val pending: String? = null,
)
