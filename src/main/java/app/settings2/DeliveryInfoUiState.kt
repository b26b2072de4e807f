package app.settings2

/**
 * Defaults start in loading, with no windows and no error.
 */
data class DeliveryInfoUiState(
    val isLoading: Boolean = true,
    val windows: List<DeliveryWindow> = emptyList(),
    val error: String? = null
)
