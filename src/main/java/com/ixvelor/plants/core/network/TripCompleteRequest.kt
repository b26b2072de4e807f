/*
 * Request body that marks a trip complete, serialized under the key completed_date.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripCompleteRequest(
  @SerialName("completed_date") val completedDate: String,
)
