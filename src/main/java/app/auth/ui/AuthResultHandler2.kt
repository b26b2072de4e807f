/*
 * Handles a VK ID auth result as a two-argument callback whose branch is chosen by variant.
 * Variant 0 reads the code and device id from AuthCodeData and launches RegisterAction in the view
 * model's scope with the view model's pkce. Any other variant maps a VKIDAuthFail to an error
 * message on the UI state.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch

class AuthResultHandler2(
    @JvmField val viewModel: AuthViewModel,
    @JvmField val variant: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (variant) {
            0 -> {
                val authData = p1 as AuthCodeData
                p2 as Boolean
                val code = authData.code
                val deviceId = authData.deviceId
                // If the view model has no pkce yet, the success result is dropped and no
                // registration starts.
                val pkce = viewModel.pkce ?: return
                viewModel.viewModelScope.launch { RegisterAction(viewModel, code, deviceId, pkce)() }
            }

            else -> {
                val error = p2 as VKIDAuthFail
                // Canceled maps to null, so clearError still runs but no new message is set;
                // NoBrowserAvailable gets its own text and every other failure gets a generic
                // retry text.
                val errorText =
                    when (error) {
                        is VKIDAuthFail.Canceled -> null
                        is VKIDAuthFail.NoBrowserAvailable -> "Для входа через VK ID нужен браузер"
                        else -> "Не удалось войти через VK ID. Повторите попытку."
                    }
                viewModel.clearError()
                if (errorText != null) {
                    val current = viewModel.mutableUiState
                    // copy keeps every other UI state field and changes only error.
                    val next = current.value.copy(error = errorText)
                    current.value = next
                }
            }
        }
    }
}
