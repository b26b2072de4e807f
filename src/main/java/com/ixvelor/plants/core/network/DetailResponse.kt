/*
 * Serializable wrapper holding a single required detail string from a JSON body.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class DetailResponse(val detail: String)
