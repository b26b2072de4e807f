package com.ixvelor.plants.domain.model

/** Отзыв о товаре. */
data class Review(
    val id: Int,
    val authorName: String,
    val rating: Int,
    val text: String,
    val created: String,
    val verifiedPurchase: Boolean,
    val status: ReviewStatus,
    /** Комментарий модерации к отзыву. */
    val moderationNote: String,
    val photos: List<String>,
)
