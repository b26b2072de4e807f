/*
 * Deletes an address by id; success clears actionError and reloads the list, while failure stores
 * the message or a fixed fallback text.
 */
package app.address

internal suspend fun AddressViewModel.deleteAddressCoroutine(addressId: Int) {
    val result = repository.deleteAddress(addressId)
    result.fold(
        onSuccess = {
            _state.value = _state.value.copy(actionError = null)
            loadAddresses()
        },
        onFailure = { t ->
            _state.value = _state.value.copy(actionError = t.message ?: "Не удалось удалить адрес")
        }
    )
}
