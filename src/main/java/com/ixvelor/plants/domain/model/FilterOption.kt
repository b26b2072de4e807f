package com.ixvelor.plants.domain.model

/** One option value inside a [FilterFacet]. [argb] is optional and defaults to null. */
data class FilterOption(
    val value: String,
    val label: String,
    val count: Int,
    val argb: Long? = null,
)
