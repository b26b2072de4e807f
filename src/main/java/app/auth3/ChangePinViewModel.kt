/*
 * Drives a three-step PIN change: the current PIN is checked against the store, then a new PIN is
 * typed and typed again, and only a matching pair is saved. Each digit goes through onDigit, which
 * rebuilds the whole state in one flow that is exposed both read-only and writable.
 */
package app.auth3

import androidx.lifecycle.ViewModel
import app.auth.SecureTokenStore
import app.ui.actions2.ActionInvoker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ChangePinViewModel(private val tokenManager: SecureTokenStore) : ViewModel() {
    private val _state = MutableStateFlow(
        ChangePinUiState(
            step = PinChangeStep.OLD,
            input = "",
            newFirstPin = "",
            error = null,
            done = false
        )
    )
    val state: StateFlow<ChangePinUiState> = _state

    /** The same flow for the digit entry, which writes it. */
    val uiState: MutableStateFlow<ChangePinUiState> get() = _state

    val pinStore: SecureTokenStore get() = tokenManager

    /** Текущий PIN, затем новый дважды; на четвёртой цифре шаг проверяется. */
    fun onDigit(digit: Char) {
        val value = _state.value
        // Once four digits are in the input, further digits are ignored until a step resets the
        // input to empty.
        if (value.input.length >= 4) return
        val pin = value.input + digit
        _state.value = value.copy(input = pin, error = null)
        if (pin.length < 4) return
        val current = _state.value
        // The fourth digit decides the step. For example, a new PIN of 1234 followed by 1243
        // returns to NEW_ENTER and clears the first PIN, while a wrong current PIN keeps the step
        // at OLD and only empties the input.
        _state.value = when (current.step) {
            PinChangeStep.OLD ->
                if (!pinStore.verifyPin(pin)) current.copy(input = "", error = "Неверный текущий PIN-код")
                else current.copy(step = PinChangeStep.NEW_ENTER, input = "")
            PinChangeStep.NEW_ENTER -> current.copy(step = PinChangeStep.NEW_CONFIRM, input = "", newFirstPin = pin)
            PinChangeStep.NEW_CONFIRM ->
                if (pin != current.newFirstPin) {
                    current.copy(
                        step = PinChangeStep.NEW_ENTER, input = "", newFirstPin = "",
                        error = "PIN-коды не совпадают, попробуйте ещё раз",
                    )
                } else {
                    pinStore.savePin(pin)
                    current.copy(input = "", done = true)
                }
        }
    }

    /** Стирает последнюю цифру и ошибку. */
    fun onBackspace() {
        ActionInvoker(0, this, ChangePinViewModel::class.java, "onBackspace", "onBackspace()V", 0, 20).invoke()
    }
}
