/*
 * Serializable holder of five separately named ProductDto lists.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.Serializable

/**
 * Defaults let an absent key decode as an empty list.
 */
@Serializable
data class HomeResponse(
    val slider: List<ProductDto> = emptyList(),
    val bestsellers: List<ProductDto> = emptyList(),
    val roses: List<ProductDto> = emptyList(),
    val seedlings: List<ProductDto> = emptyList(),
    val shrubs: List<ProductDto> = emptyList(),
)
