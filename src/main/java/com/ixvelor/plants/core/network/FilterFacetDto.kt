/*
 * One filter facet; an omitted icon, kind or options falls back to empty, "choice" or an empty
 * list.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class FilterFacetDto(
    val key: String,
    val label: String,
    val icon: String = "",
    val kind: String = "choice",
    val options: List<FilterOptionDto> = emptyList(),
)
