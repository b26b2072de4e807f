package app.auth3

import androidx.lifecycle.ViewModel
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PinSetupViewModel(
    private val tokenManager: SecureTokenStore,
    private val biometricAuthManager: BiometricAuthenticator
) : ViewModel() {
    /**
     * canAuthenticate is checked only here, so later changes on the device are not reflected.
     */
    private val _state = MutableStateFlow(
        PinSetupUiState(
            step = HomeViewModel.ENTER,
            firstPin = "",
            input = "",
            error = null,
            biometricAvailable = biometricAuthManager.canAuthenticate(),
            done = false
        )
    )
    val state: StateFlow<PinSetupUiState> = _state

    fun setBiometricEnabled(enabled: Boolean) {
        // The flag is written straight to the store's preferences under biometric_enabled.
        val editor = biometricAuthManager.tokenManager.prefs.edit()
        editor.putBoolean("biometric_enabled", enabled)
        editor.apply()
        // Done is set for either choice, so setup finishes whether biometrics are enabled or
        // declined.
        _state.value = _state.value.copy(done = true)
    }
}
