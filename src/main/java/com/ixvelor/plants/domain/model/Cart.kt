/*
 * Cart holding its items, with cost and count totals stored alongside them.
 */
package com.ixvelor.plants.domain.model

data class Cart(
    val id: Int,
    val items: List<CartItem>,
    val totalCost: Int,
    val totalCount: Int
)
