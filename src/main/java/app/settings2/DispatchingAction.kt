/*
 * Packs several zero-argument actions into one function object. kind picks the branch, and target
 * and arg are cast to the types that branch needs. Kind 0 is the account-deletion confirm step: it
 * closes the dialog state passed as arg, then repeats the checks of deleteConfirmationError
 * inline. If they pass, it starts the same request flow as DeleteAccountViewModel.delete. Kind 1
 * forwards to VKID.c, kind 2 forwards to AuthActivity.e, and every other value forwards to its b.
 */
package app.settings2

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.vk.id.VKID
import com.vk.id.internal.auth.AuthActivity
import com.vk.id.internal.auth.`AuthActivity$handleStartAuth$1`
import com.vk.id.internal.di.VKIDDeps
import kotlinx.coroutines.launch

/** Shared action; [kind] selects what runs on [target] with [arg]. */
class DispatchingAction(
    private val target: Any?,
    private val kind: Int,
    private val arg: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        // Pairing a kind with the wrong target or arg type fails with ClassCastException at the
        // cast.
        return when (kind) {
            0 -> {
                // Close the confirmation dialog before validating
                (arg as MutableState<Boolean>).value = false
                val viewModel = target as DeleteAccountViewModel
                val uiState = viewModel.uiState
                val value = uiState.value
                
                // These use the same messages as deleteConfirmationError. A failed check only
                // stores the error and returns, without any request.
                if (value.hasPassword && value.password.isBlank()) {
                    uiState.value = value.copy(error = "Введите пароль для подтверждения")
                    return Unit
                }
                if (!value.hasPassword && value.confirmation.trim().uppercase() != "УДАЛИТЬ") {
                    uiState.value = value.copy(error = "Введите слово УДАЛИТЬ для подтверждения")
                    return Unit
                }
                
                // Launched in the view model's scope, so the request is cancelled when the view
                // model is cleared, not when the caller goes away.
                viewModel.viewModelScope.launch {
                    uiState.value = value.copy(isLoading = true, error = null)
                    
                    val result = viewModel.authRepository.deleteAccount(
                        password = value.password,
                        confirmation = value.confirmation,
                        reason = value.reason,
                        comment = value.comment.trim()
                    )
                    
                    result.fold(
                        onSuccess = {
                            uiState.value = uiState.value.copy(isLoading = false, deleted = true)
                        },
                        onFailure = { error ->
                            uiState.value = uiState.value.copy(
                                isLoading = false,
                                error = error.message ?: "Не удалось удалить аккаунт"
                            )
                        }
                    )
                }
                // Kind 0 always yields Unit, while the other branches return whatever their call
                // returns.
                Unit
            }
            1 -> VKID.c(target as VKIDDeps, arg as VKID)
            2 -> AuthActivity.e(target as AuthActivity, arg as Intent)
            else -> `AuthActivity$handleStartAuth$1`.b(target as AuthActivity, arg as t.g_2)
        }
    }
}
