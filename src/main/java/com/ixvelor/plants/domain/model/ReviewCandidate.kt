package com.ixvelor.plants.domain.model

/** Позиция, доступная для написания отзыва. */
data class ReviewCandidate(
    val productId: Int,
    val productName: String,
    val imageUrl: String?,
    val orderId: Int,
)
