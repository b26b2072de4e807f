/*
 * Immutable home screen state holding the loading flag, loaded sections, pending cart message and
 * error text.
 */
package app.home

import com.ixvelor.plants.domain.model.HomeSections

public data class HomeUiState(
    val isLoading: Boolean = true,
    val sections: HomeSections? = null,
    val addedToCartMessage: String? = null,
    val error: String? = null,
)
