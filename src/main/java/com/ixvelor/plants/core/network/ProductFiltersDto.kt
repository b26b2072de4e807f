/*
 * Serializable product-filter payload; missing facets or price decode to an empty list and a
 * default-constructed price object.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

@Serializable
data class ProductFiltersDto(
    val facets: List<FilterFacetDto> = emptyList(),
    val price: FilterPriceDto = FilterPriceDto(),
)
