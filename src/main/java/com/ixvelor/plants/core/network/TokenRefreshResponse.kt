/*
 * Refresh reply; the authenticator keeps the old refresh token when this one is null.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenRefreshResponse(
  val access: String,
  val refresh: String? = null,
)
