package com.ixvelor.plants.domain.model

/** Серверная сортировка листинга: подпись для экрана и значение параметра ordering. */
enum class CatalogSort(val label: String, val query: String) {
    RATING("По рейтингу", "-rating_avg"),
    REVIEWS("По числу отзывов", "-reviews_count"),
}
