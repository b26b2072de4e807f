package com.ixvelor.plants.domain.model

/** Статус модерации отзыва, как его присылает сервер ("approved", "pending", "rejected"). */
enum class ReviewStatus(val value: String) {
    APPROVED("approved"),
    PENDING("pending"),
    REJECTED("rejected");

    companion object {
        /** An unknown value reads as pending, so it is never shown as published. */
        fun from(value: String): ReviewStatus = entries.firstOrNull { it.value == value } ?: PENDING
    }
}
