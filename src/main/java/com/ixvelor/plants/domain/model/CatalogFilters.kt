/*
 * Catalog filter options, each defaulting to an empty list or zero.
 */
package com.ixvelor.plants.domain.model

data class CatalogFilters(
    val facets: List<FilterFacet> = emptyList(),
    val priceMin: Int = 0,
    val priceMax: Int = 0,
    val discountedCount: Int = 0
)
