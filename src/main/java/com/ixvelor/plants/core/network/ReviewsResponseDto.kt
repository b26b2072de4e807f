package com.ixvelor.plants.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ответ со списком отзывов: страница `results`, сводка `summary`
 * и состояние возможности оставить отзыв (`can_review` / `reason` / `my_review`).
 */
@Serializable
data class ReviewsResponseDto(
    val count: Int = 0,
    val next: Int? = null,
    val results: List<ReviewDto> = emptyList(),
    val summary: ReviewSummaryDto = ReviewSummaryDto(),
    @SerialName("can_review") val canReview: Boolean = false,
    val reason: String = "",
    @SerialName("my_review") val myReview: ReviewDto? = null,
)
