package com.ixvelor.plants.domain.model

/**
 * The home screen's five product lists.
 */
data class HomeSections(
    val slider: List<Product>,
    val bestsellers: List<Product>,
    val roses: List<Product>,
    val seedlings: List<Product>,
    val shrubs: List<Product>,
)
