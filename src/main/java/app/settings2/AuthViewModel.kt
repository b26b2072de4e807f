/*
 * Drives a two-step password change for a form held in one StateFlow: requestPasswordChange with
 * the new password moves the form to ENTER_CODE, and confirmPasswordChange with the code moves it
 * to DONE. Each action first publishes the caller's form copy with isLoading set and error
 * cleared. When the repository Result returns, it copies the latest state, clears isLoading and
 * sets either the step and an info message or the failure message. edit replaces the whole state
 * as the user types.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AuthViewModel(private val authRepository: AuthRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(PasswordChangeUiState())
    val uiState: StateFlow<PasswordChangeUiState> = _uiState

    /**
     * Sends the entered code through confirmPasswordChange; success sets step DONE, while failure
     * keeps the step and stores error.message, which may be null.
     */
    fun sendVerificationCode(passwordChangeUiState: PasswordChangeUiState){
        viewModelScope.launch {
            _uiState.value = passwordChangeUiState.copy(isLoading = true, error = null)
            authRepository.confirmPasswordChange(passwordChangeUiState.code)
                .onSuccess {
                    // Copies _uiState.value rather than the argument, so edits made through edit
                    // while the call was running are kept.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        step = PasswordChangeStep.DONE
                    )
                }.onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = error.message
                    )
                }
        }
    }

    fun verifyCode(passwordChangeUiState: PasswordChangeUiState){
        viewModelScope.launch {
            _uiState.value = passwordChangeUiState.copy(isLoading = true, error = null)
            // Requests the change with newPassword; success advances to ENTER_CODE and sets an
            // info text saying a confirmation code was sent by email.
            authRepository.requestPasswordChange(passwordChangeUiState.newPassword)
                .onSuccess {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        step = PasswordChangeStep.ENTER_CODE,
                        info = "Код подтверждения отправлен на вашу почту"
                    )
                }.onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = error.message
                    )
                }
        }
    }

    fun resendCode(passwordChangeUiState: PasswordChangeUiState){
        viewModelScope.launch {
            _uiState.value = passwordChangeUiState.copy(isLoading = true, error = null)
            // Makes the same request as verifyCode but leaves step unchanged and only replaces
            // info.
            authRepository.requestPasswordChange(passwordChangeUiState.newPassword)
                .onSuccess {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        info = "Новый код отправлен на вашу почту"
                    )
                }.onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = error.message
                    )
                }
        }
    }

    /** The form's fields as typed. */
    fun edit(value: PasswordChangeUiState) {
        _uiState.value = value
    }
}
