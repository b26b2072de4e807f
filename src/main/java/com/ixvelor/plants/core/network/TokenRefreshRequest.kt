/*
 * Body sent to the refresh endpoint, carrying the stored refresh token.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenRefreshRequest(
  val refresh: String,
)
