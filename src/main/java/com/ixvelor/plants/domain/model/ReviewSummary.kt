package com.ixvelor.plants.domain.model

/** Агрегированная статистика отзывов: средняя оценка, количество и распределение. */
data class ReviewSummary(
    val average: Double,
    val count: Int,
    val distribution: Map<Int, Int>,
)
