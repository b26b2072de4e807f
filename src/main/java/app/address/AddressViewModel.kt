package app.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AddressRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The saved addresses screen: the list, the add form and the card actions (make default, delete).
 */
class AddressViewModel(
    internal val repository: AddressRepository,
) : ViewModel() {

    internal val _state = MutableStateFlow(
        AddressBookUiState(
            isLoading = true,
            addresses = emptyList(),
            error = null,
            isSaving = false,
            saveError = null,
            actionError = null,
        )
    )
    val uiState: StateFlow<AddressBookUiState> = _state

    init {
        load()
    }

    /** Also the retry of the error state. */
    fun load() {
        viewModelScope.launch { loadAddresses() }
    }

    internal suspend fun loadAddresses() {
        _state.value = _state.value.copy(isLoading = true, error = null)
        repository.getAddresses().fold(
            onSuccess = { list -> _state.value = _state.value.copy(isLoading = false, addresses = list) },
            onFailure = { e -> _state.value = _state.value.copy(isLoading = false, error = e.message) },
        )
    }

    fun addAddress(label: String, text: String, onSaved: () -> Unit) {
        viewModelScope.launch { addAddressCoroutine(label, text, onSaved) }
    }

    /** The server moves the default flag off the other addresses, so the list is reloaded. */
    fun setDefault(addressId: Int) {
        viewModelScope.launch {
            repository.setDefaultAddress(addressId).fold(
                onSuccess = {
                    _state.value = _state.value.copy(actionError = null)
                    loadAddresses()
                },
                onFailure = { e -> _state.value = _state.value.copy(actionError = e.message) },
            )
        }
    }

    fun deleteAddress(addressId: Int) {
        viewModelScope.launch { deleteAddressCoroutine(addressId) }
    }
}
