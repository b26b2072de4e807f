/*
 * Sets up a new PIN. Four digits are entered, entered again to confirm, and saved when both
 * entries match. A biometric step follows only if the authenticator could authenticate when this
 * was constructed. onDigit hands the fourth digit to submitPin, which advances the step in a
 * coroutine, and enableBiometric or skipBiometric then stores the choice and finishes.
 */
package app.auth3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import app.ui.actions2.ActionInvoker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PinSetupViewModel(
    val tokenManager: SecureTokenStore,
    private val biometricAuthManager: BiometricAuthenticator
) : ViewModel() {
    private val _state = MutableStateFlow(
        PinSetupUiState(
            step = PinSetupStep.ENTER,
            firstPin = "",
            input = "",
            error = null,
            biometricAvailable = biometricAuthManager.canAuthenticate(),
            done = false
        )
    )
    val state: StateFlow<PinSetupUiState> = _state

    fun setBiometricEnabled(enabled: Boolean) {
        // Both choices end the flow with done, whether biometrics were turned on or off.
        val editor = biometricAuthManager.tokenManager.prefs.edit()
        editor.putBoolean("biometric_enabled", enabled)
        editor.apply()
        _state.value = _state.value.copy(done = true)
    }

    val mutableState: MutableStateFlow<PinSetupUiState> get() = _state

    /** Цифра с клавиатуры; на четвёртой PIN-код отправляется. */
    fun onDigit(digit: Char) {
        val current = _state.value
        if (current.input.length >= 4) return
        val input = current.input + digit
        _state.value = current.copy(input = input, error = null)
        // The four-digit input stays visible until the launched submission replaces it with an
        // empty one.
        if (input.length == 4) submitPin(input)
    }

    /** Стирает последнюю цифру и ошибку. */
    fun onBackspace() {
        ActionInvoker(0, this, PinSetupViewModel::class.java, "onBackspace", "onBackspace()V", 0, 21).invoke()
    }

    /** Первый ввод, затем подтверждение; при совпадении PIN сохраняется. */
    fun submitPin(pin: String) {
        viewModelScope.launch {
            // The state is read inside the coroutine, so it reflects the step at the moment the
            // submission runs.
            val current = _state.value
            when (current.step) {
                PinSetupStep.ENTER ->
                    _state.value = current.copy(step = PinSetupStep.CONFIRM, firstPin = pin, input = "", error = null)
                PinSetupStep.CONFIRM ->
                    if (pin == current.firstPin) {
                        tokenManager.savePin(pin)
                        _state.value = if (current.biometricAvailable) {
                            current.copy(step = PinSetupStep.BIOMETRIC, input = "", error = null)
                        } else {
                            current.copy(input = "", error = null, done = true)
                        }
                    } else {
                        _state.value = current.copy(
                            step = PinSetupStep.ENTER, firstPin = "", input = "",
                            error = "PIN-коды не совпадают, попробуйте ещё раз",
                        )
                    }
                // In the biometric step a submitted PIN changes nothing, so the four digits stay
                // in the input.
                PinSetupStep.BIOMETRIC -> Unit
            }
        }
    }

    fun enableBiometric() = setBiometricEnabled(true)

    fun skipBiometric() = setBiometricEnabled(false)
}
