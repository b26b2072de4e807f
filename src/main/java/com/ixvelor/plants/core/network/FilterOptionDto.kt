/*
 * Serializable filter option: a value with its label, plus a count defaulting to zero and an
 * optional color.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class FilterOptionDto(
    val value: String,
    val label: String,
    val count: Int = 0,
    val color: String? = null,
)
