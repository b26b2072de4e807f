/*
 * Models one order line and works out how many of its units are still left to ship.
 */
package com.ixvelor.plants.domain.model

data class OrderItem(
    val id:           Int,
    val productId:    Int = 0,
    val productName:  String,
    val productImage: String?,
    val price:        Int,
    val quantity:     Int,
    val shippedQuantity: Int = 0
) {
    /**
     * Never negative: quantity 3 with 5 shipped gives 0, not -2.
     */
    val remainingQuantity: Int
        get() = (quantity - shippedQuantity).coerceAtLeast(0)
}
