/*
 * Serializable body carrying just one required refresh string.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(val refresh: String)
