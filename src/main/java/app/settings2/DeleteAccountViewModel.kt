/*
 * Keeps the account-deletion screen state in one MutableStateFlow, exposed under both uiState and
 * state, and changes it only by copying. At start it loads the profile to learn whether the
 * account has a password. Editing the password or the confirmation also clears any shown error.
 * delete validates through deleteConfirmationError, then runs the repository request in
 * viewModelScope. While the request runs, isLoading is set, and the state ends with deleted set or
 * an error message.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel(val authRepository: AuthRepository) : ViewModel() {
    /**
     * hasPassword starts as true, so a password is required until the profile says otherwise. A
     * failed profile load keeps that default.
     */
    val uiState = MutableStateFlow(DeleteAccountUiState(reason = deleteReasons.first().value, comment = "", password = "", confirmation = "", error = null, hasPassword = true, isLoading = false, deleted = false))
    val state = uiState
    
    init {
        viewModelScope.launch {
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

    fun updateComment(value: String) {
        // Longer text is dropped entirely, and the previous comment stays.
        if (value.length <= 2000) uiState.value = uiState.value.copy(comment = value)
    }

    fun updatePassword(value: String) {
        uiState.value = uiState.value.copy(password = value, error = null)
    }

    fun updateConfirmation(value: String) {
        uiState.value = uiState.value.copy(confirmation = value, error = null)
    }

    /** Пароль (или слово УДАЛИТЬ без пароля), затем запрос на удаление. */
    fun delete() {
        val value = uiState.value
        val error = deleteConfirmationError(value)
        if (error != null) {
            uiState.value = value.copy(error = error)
            return
        }
        viewModelScope.launch {
            // The request uses the password, confirmation and reason from the state read at the
            // call, with the comment trimmed.
            uiState.value = value.copy(isLoading = true, error = null)
            // A failure without a message falls back to a fixed error text, and isLoading is
            // cleared on both outcomes.
            authRepository.deleteAccount(value.password, value.confirmation, value.reason, value.comment.trim()).fold(
                onSuccess = { uiState.value = uiState.value.copy(isLoading = false, deleted = true) },
                onFailure = { uiState.value = uiState.value.copy(isLoading = false, error = it.message ?: "Не удалось удалить аккаунт") },
            )
        }
    }
}

/**
 * Password accounts must enter a password, the others the confirmation word; surrounding spaces
 * and letter case of the word are ignored.
 */
internal fun deleteConfirmationError(state: DeleteAccountUiState): String? = when {
    // isBlank also treats a password made only of spaces as missing.
    state.hasPassword && state.password.isBlank() -> "Введите пароль для подтверждения"
    // For example, " удалить " trims and uppercases to УДАЛИТЬ and passes.
    !state.hasPassword && state.confirmation.trim().uppercase() != "УДАЛИТЬ" -> "Введите слово УДАЛИТЬ для подтверждения"
    else -> null
}
