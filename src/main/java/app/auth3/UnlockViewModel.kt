/*
 * Unlocks the app by PIN or biometrics, or logs the user out. Digit handling lives in
 * PinInputCallback kind 0, which reads and writes the public _state flow directly. Biometric
 * success and logout only flip flags that the screen observes.
 */
package app.auth3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import app.auth2.AuthRepository
import app.ui.actions2.ActionInvoker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class UnlockViewModel(
    val tokenManager: SecureTokenStore,
    private val biometricAuthManager: BiometricAuthenticator,
    private val authRepository: AuthRepository
) : ViewModel() {
    /**
     * The biometric enabled and available flags are read once at construction and are not
     * refreshed later.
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

    /** Стирает последнюю цифру и ошибку. */
    fun onBackspace() {
        ActionInvoker(0, this, UnlockViewModel::class.java, "onBackspace", "onBackspace()V", 0, 22).invoke()
    }

    /** Биометрия подтверждена: вход без PIN-кода. */
    fun onBiometricSuccess() {
        // Skips the PIN check entirely and leaves the input and error as they are.
        _state.value = _state.value.copy(unlocked = true)
    }

    /** Выход из аккаунта */
    fun logout() {
        // loggedOut is set only after the repository's logout returns.
        viewModelScope.launch {
            authRepository.logout()
            _state.value = _state.value.copy(loggedOut = true)
        }
    }
}
