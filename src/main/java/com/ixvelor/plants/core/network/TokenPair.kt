/*
 * Holds an access token and refresh token; both are required when deserialized.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenPair(
  val access: String,
  val refresh: String,
)
