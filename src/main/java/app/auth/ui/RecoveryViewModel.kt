/*
 * Keeps the password recovery form in one MutableStateFlow and exposes it read-only as stateFlow.
 * Each field setter replaces its field and clears error, so a message disappears as soon as the
 * user edits. requestCode sends the email to AuthRepository and on success moves step to CODE with
 * an info line.
 */
package app.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Восстановление пароля по коду из письма. */
class RecoveryViewModel(val authRepository: AuthRepository) : ViewModel() {
    val uiState = MutableStateFlow(
        ForgotPasswordUiState(
            step = ForgotPasswordStep.EMAIL,
            email = "",
            code = "",
            newPassword = "",
            confirmPassword = "",
            isLoading = false,
            error = null,
            info = null,
        )
    )
    val stateFlow: StateFlow<ForgotPasswordUiState> = uiState

    fun setEmail(value: String) {
        uiState.value = uiState.value.copy(email = value, error = null)
    }

    fun setCode(value: String) {
        uiState.value = uiState.value.copy(code = value, error = null)
    }

    fun setNewPassword(value: String) {
        uiState.value = uiState.value.copy(newPassword = value, error = null)
    }

    fun setConfirmPassword(value: String) {
        uiState.value = uiState.value.copy(confirmPassword = value, error = null)
    }

    /** Шаг 1: сервер отправляет код на почту. */
    fun requestCode() {
        // Snapshot taken before launch: the request and the info text use this email, even if the
        // field changes while the request runs.
        val state = uiState.value
        viewModelScope.launch {
            uiState.value = state.copy(isLoading = true, error = null)
            // On failure the step stays EMAIL and error takes the exception's message, which may
            // be null and then shows nothing.
            authRepository.requestPasswordReset(state.email).fold(
                onSuccess = {
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        step = ForgotPasswordStep.CODE,
                        info = "Код отправлен на ${state.email}",
                    )
                },
                onFailure = { e -> uiState.value = uiState.value.copy(isLoading = false, error = e.message) },
            )
        }
    }
}
