package app.trips

import com.ixvelor.plants.domain.model.AdminStats

/**
 * stats and error may both be null; the stats loader never changes selectedPeriod.
 */
data class AdminStatsUiState(
    val isLoading: Boolean,
    val stats: AdminStats?,
    val error: String?,
    val selectedPeriod: String,
)
