package app.address

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.trips.LazyItemContent

/** One card per saved address, keyed by its id: LazyItemContent's address kind. */
internal fun LazyListScope.addressItems(uiState: State<AddressBookUiState>, viewModel: AddressViewModel) {
    val addresses = uiState.value.addresses
    items(addresses.size, key = { addresses[it].id }) { index ->
        LazyItemContent(addresses, viewModel, 2).invoke(this, index)
    }
}
