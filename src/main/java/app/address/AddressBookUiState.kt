/*
 * Address screen state; the add and delete coroutines change it only through copy.
 */
package app.address

import com.ixvelor.plants.domain.model.DeliveryAddress

data class AddressBookUiState(
    val isLoading: Boolean,
    val addresses: List<DeliveryAddress>,
    val error: String?,
    val isSaving: Boolean,
    val saveError: String?,
    val actionError: String?
)
