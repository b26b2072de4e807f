/*
 * Holds the admin stats screen's state, which LoadAdminStatsJob replaces through copy at each load
 * step; period stays null until stats is set.
 */
package app.trips

import com.ixvelor.plants.domain.model.AdminStats
import com.ixvelor.plants.domain.model.StatsPeriod

data class AdminStatsUiState(
    val isLoading: Boolean = true,
    val stats: AdminStats? = null,
    val error: String? = null,
    val selectedPeriod: String = "week",
    val dateFrom: String = "",
    val dateTo: String = "",
) {
    /** The stats of the selected period, once loaded. */
    val period: StatsPeriod? get() = stats?.period(selectedPeriod)
}
