package com.ixvelor.plants.domain.model

/**
 * Страница отзывов о товаре с агрегатом. [canReview]/[reason] — можно ли оставить отзыв и почему нет,
 * [myReview] — отзыв текущего пользователя, если есть.
 */
data class ProductReviews(
    val reviews: List<Review>,
    val total: Int,
    val nextPage: Int?,
    val summary: ReviewSummary,
    val canReview: Boolean,
    val reason: String,
    val myReview: Review?,
)
