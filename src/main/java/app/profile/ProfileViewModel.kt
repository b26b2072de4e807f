/*
 * Backs the profile edit form. init fetches the profile once and fills the fields, the setters
 * change phone or geo through ProfileTextFieldHandler, and save passes a snapshot of the form to
 * SaveProfileCoroutine. The mutable flow is public so those helpers can write it.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {

    val _uiState = MutableStateFlow(
        ProfileEditUiState(
            isLoading = true,
            username = "",
            email = "",
            phone = "",
            geo = "",
            isSaving = false,
            error = null,
            saved = false,
        ),
    )
    val uiState: StateFlow<ProfileEditUiState> = _uiState

    init {
        viewModelScope.launch {
            // On failure loading ends and error carries the failure message.
            authRepository.fetchProfile().onSuccess { user ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    username = user.displayName,
                    email = user.email,
                    phone = user.profile?.phone.orEmpty(),
                    geo = user.profile?.geo.orEmpty(),
                )
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "Не удалось загрузить профиль",
                )
            }
        }
    }

    /**
     * Mode 0 selects the phone field and 1 selects geo; the handler also clears saved.
     */
    fun setPhone(value: String) = ProfileTextFieldHandler(this, 0).invoke(value)

    fun setGeo(value: String) = ProfileTextFieldHandler(this, 1).invoke(value)

    fun save() {
        // The snapshot is taken before launch, so the save uses the fields as they were when save
        // was called.
        val draft = _uiState.value
        viewModelScope.launch { SaveProfileCoroutine(this@ProfileViewModel, draft) }
    }
}
