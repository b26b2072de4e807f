package com.ixvelor.plants.domain.model

/** One filter facet with its options. */
data class FilterFacet(
    val key: String,
    val label: String,
    val icon: String,
    val options: List<FilterOption>,
)
