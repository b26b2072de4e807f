package com.ixvelor.plants.domain.model

/**
 * Набор активных фильтров для листинга.
 *
 * [selected] — выбранные значения фасетов, сгруппированные по ключу фасета.
 */
data class ProductFilter(
    val selected: Map<String, Set<String>> = emptyMap(),
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val discountOnly: Boolean = false,
    val minRating: Float? = null,
    val minReviews: Int? = null,
    val sortBy: CatalogSort? = null,
) {
    val isActive: Boolean
        get() = activeCount > 0

    /**
     * Each facet value counts separately, but a price range counts once even with both bounds,
     * e.g. two values in one facet plus min and max price gives 3.
     */
    val activeCount: Int
        get() = selected.values.sumOf { it.size } +
            (if (minPrice != null || maxPrice != null) 1 else 0) +
            (if (discountOnly) 1 else 0) +
            (if (minRating != null) 1 else 0) +
            (if (minReviews != null) 1 else 0) +
            (if (sortBy != null) 1 else 0)

    /**
     * Only both bounds set can conflict; equal bounds are valid.
     */
    val hasInvalidPrice: Boolean
        get() = minPrice != null && maxPrice != null && minPrice > maxPrice

    /** Выбранные фасеты списком строк вида «ключ:значение», значения внутри ключа отсортированы. */
    fun facetQuery(): List<String> =
        selected.flatMap { (key, values) -> values.sorted().map { "$key:$it" } }

    /** Добавить или убрать значение фасета; опустевшая группа удаляется целиком. */
    fun withValue(key: String, value: String, enabled: Boolean): ProductFilter {
        val next = (selected[key].orEmpty().let { if (enabled) it + value else it - value })
        // Removing the last value drops the key, so selected never keeps an empty group.
        val nextSelected = if (next.isEmpty()) selected - key else selected + (key to next)
        return copy(selected = nextSelected)
    }

    /** Сбросить только фасетные группы. */
    fun withoutFacets(): ProductFilter = if (selected.isEmpty()) this else copy(selected = emptyMap())
}
