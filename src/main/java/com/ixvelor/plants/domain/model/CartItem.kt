/*
 * One cart line: a product, its quantity and the line's total price.
 */
package com.ixvelor.plants.domain.model

data class CartItem(
    val id: Int,
    val product: Product,
    val quantity: Int,
    val totalPrice: Int
)
