/*
 * Holds login state for the profile screen. The first state reflects whether an access token is
 * stored, and when one is, init shows the known user or fetches the profile. logout hands off to
 * LogoutCoroutine, which clears the session and writes a logged-out state into the shared flow.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SecureTokenStore
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    val authRepository: AuthRepository,
    tokenManager: SecureTokenStore,
) : ViewModel() {

    /**
     * With no token, init does nothing, so the state stays isLoggedIn false with the default
     * isLoading true; the flow is public so LogoutCoroutine can write it.
     */
    val _uiState = MutableStateFlow(ProfileUiState(isLoggedIn = tokenManager.hasAccessToken()))
    val uiState: StateFlow<ProfileUiState> = _uiState

    init {
        if (tokenManager.hasAccessToken()) {
            viewModelScope.launch {
                val current = authRepository.getCurrentUser()
                // With no current user the profile is fetched with a loading indicator; on failure
                // isLoggedIn stays true and error carries the message.
                if (current != null) {
                    _uiState.value = ProfileUiState(isLoading = false, user = current, isLoggedIn = true)
                    // Тихое обновление: без индикатора загрузки и без показа ошибки.
                    viewModelScope.launch {
                        authRepository.fetchProfile().onSuccess { u ->
                            _uiState.value = ProfileUiState(isLoading = false, user = u, isLoggedIn = true)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                        authRepository.fetchProfile().onSuccess { u ->
                            _uiState.value = ProfileUiState(isLoading = false, user = u, isLoggedIn = true)
                        }.onFailure { e ->
                            _uiState.value = ProfileUiState(isLoading = false, error = e.message, isLoggedIn = true)
                        }
                    }
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch { LogoutCoroutine(this@LoginViewModel) }
    }
}
