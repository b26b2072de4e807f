package com.ixvelor.plants.domain.model

/**
 * One favorited product. [id] is the favorite's id.
 */
data class Favorite(val id: Int, val product: Product)
