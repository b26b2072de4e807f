package app.auth3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class UnlockViewModel(
    val tokenManager: SecureTokenStore,
    private val biometricAuthManager: BiometricAuthenticator,
    private val authRepository: AuthRepository
) : ViewModel() {
    /**
     * This is public so PinInputCallback can update input and unlocked directly; the biometric
     * flags are read once, at creation.
     */
    val _state = MutableStateFlow(
        UnlockUiState(
            input = "",
            error = null,
            biometricEnabled = biometricAuthManager.isBiometricEnabled(),
            biometricAvailable = biometricAuthManager.canAuthenticate(),
            unlocked = false,
            loggedOut = false
        )
    )
    val state: StateFlow<UnlockUiState> = _state

    @JvmField val mutableState: MutableStateFlow<UnlockUiState> = _state

    /** Цифра с клавиатуры; на четвёртой PIN-код проверяется, неверный стирается. */
    fun onDigit(digit: Char) = PinInputCallback(0, this).invoke(digit)

    fun onBackspace() {
        val current = _state.value
        if (current.input.isNotEmpty()) _state.value = current.copy(input = current.input.dropLast(1), error = null)
    }

    /** Биометрия подтверждена: вход без PIN-кода. */
    fun onBiometricSuccess() {
        _state.value = _state.value.copy(unlocked = true)
    }

    /** Выход из аккаунта */
    fun logout() {
        // loggedOut is set only after authRepository.logout() returns; if that call throws, it
        // stays false.
        viewModelScope.launch {
            authRepository.logout()
            _state.value = _state.value.copy(loggedOut = true)
        }
    }
}
