package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel(val authRepository: AuthRepository) : ViewModel() {
    /**
     * hasPassword starts true, so the password check applies until the profile says otherwise.
     * first() throws if deleteReasons is empty.
     */
    val uiState = MutableStateFlow(DeleteAccountUiState(reason = deleteReasons.first().value, comment = "", password = "", confirmation = "", error = null, hasPassword = true, isLoading = false, deleted = false))
    val state = uiState
    
    init {
        viewModelScope.launch {
            // On failure the state is left unchanged, keeping hasPassword true.
            authRepository.fetchProfile().fold(
                onSuccess = {
                    uiState.value = uiState.value.copy(hasPassword = it.hasPassword)
                },
                onFailure = {}
            )
        }
    }
    
    fun updateReason(value: String) {
        uiState.value = uiState.value.copy(reason = value)
    }
}
