/*
 * Marks the draft as saving and sends its phone and geo, then clears isSaving and sets saved or
 * error.
 */
package app.profile

import com.ixvelor.plants.core.network.ProfileUpdateRequest

suspend fun SaveProfileCoroutine(vm: ProfileViewModel, draft: ProfileEditUiState) {
    vm._uiState.value = draft.copy(isSaving = true, error = null)
    val result = vm.authRepository.updateProfile(
        ProfileUpdateRequest(phone = draft.phone, geo = draft.geo),
    )
    // The result is merged into the current state, so edits made during the save are kept.
    result.fold(
        onSuccess = { vm._uiState.value = vm._uiState.value.copy(isSaving = false, saved = true) },
        onFailure = { e ->
            vm._uiState.value = vm._uiState.value.copy(isSaving = false, error = e.message)
        },
    )
}
