/*
 * Serializable filter price bounds; any field absent from decoded input becomes zero.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class FilterPriceDto(
    val min: Int = 0,
    val max: Int = 0,
    val discounted: Int = 0,
)
