package app.auth3

import androidx.lifecycle.ViewModel
import app.auth.SecureTokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ChangePinViewModel(private val tokenManager: SecureTokenStore) : ViewModel() {
    /**
     * The screen always opens at step OLD, with empty input and no error shown.
     */
    private val _state = MutableStateFlow(
        ChangePinUiState(
            step = PinChangeStep.OLD,
            input = "",
            newFirstPin = "",
            error = null,
            done = false
        )
    )
    /**
     * This is a read-only view, so the screen cannot write the state.
     */
    val state: StateFlow<ChangePinUiState> = _state
}
