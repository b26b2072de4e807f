/*
 * Delivery windows state, starting as loading with no windows or error.
 */
package app.settings2

import com.ixvelor.plants.domain.model.DeliveryWindow

data class DeliveryInfoUiState(
    val isLoading: Boolean = true,
    val windows: List<DeliveryWindow> = emptyList(),
    val error: String? = null
)
