/*
 * Holds weekly, monthly and yearly statistics and selects one by key.
 */
package com.ixvelor.plants.domain.model

data class AdminStats(
    val week: StatsPeriod,
    val month: StatsPeriod,
    val year: StatsPeriod
) {
    /**
     * Any unmatched key, such as "day", falls back to week.
     */
    fun period(key: String): StatsPeriod =
        when (key) {
            "month" -> month
            "year" -> year
            else -> week
        }
}
