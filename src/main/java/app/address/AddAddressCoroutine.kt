/*
 * Creates an address from trimmed inputs: saving is flagged first, then success appends the
 * repository's address and calls onSaved, while failure stores the throwable's message.
 */
package app.address

internal suspend fun AddressViewModel.addAddressCoroutine(
    label: String,
    addressText: String,
    onSaved: () -> Unit
) {
    _state.value = _state.value.copy(isSaving = true, saveError = null)
    val trimmedLabel = label.trim()
    val cleanedAddress = addressText.trim()
    val result = repository.createAddress(trimmedLabel, cleanedAddress)
    // onSaved runs only on success; saveError stays null if the throwable has no message.
    result.fold(
        onSuccess = { address ->
            _state.value = _state.value.copy(
                addresses = _state.value.addresses + address,
                isSaving = false
            )
            onSaved()
        },
        onFailure = { t ->
            _state.value = _state.value.copy(isSaving = false, saveError = t.message)
        }
    )
}
