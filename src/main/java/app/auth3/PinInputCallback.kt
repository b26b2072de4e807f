/*
 * Routes one text or digit event to a view model chosen by kind. Kind 0 types an unlock digit,
 * kinds 1 to 3 fill the account-deletion comment, password and confirmation, and kinds 4 to 6 fill
 * the auth code, new password and confirmation. Each branch casts both its argument and its
 * receiver, so a mismatched pairing throws a ClassCastException.
 */
package app.auth3

import app.settings2.AuthViewModel
import app.settings2.DeleteAccountViewModel

/**
 * Передаёт введённый символ или текст нужной view model; [kind] выбирает поле состояния.
 */
internal class PinInputCallback(private val kind: Int, private val receiver: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // UnlockViewModel: ввод очередной цифры PIN-кода
                val char = p1 as Char
                val vm = receiver as UnlockViewModel
                val ms = vm._state
                val s = ms.value
                // Digits past the fourth are dropped, so after an unlock further presses change
                // nothing.
                if (s.input.length < 4) {
                    val newPin = s.input + char.toString()
                    // For example, input 12 plus 3 only stores 123. Input 123 plus 4 checks 1234:
                    // on success the PIN is kept and unlocked is set, and on failure the input is
                    // cleared and an error is shown.
                    if (newPin.length < 4) {
                        // Ещё не 4 цифры — ждём дальше, без вызова verifyPin
                        ms.value = s.copy(input = newPin, error = null)
                    } else {
                        // 4 цифры — проверяем PIN
                        if (vm.tokenManager.verifyPin(newPin)) {
                            ms.value = s.copy(input = newPin, error = null, unlocked = true)
                        } else {
                            // Неверный PIN — показываем ошибку и сбрасываем поле
                            ms.value = s.copy(input = "", error = "Неверный PIN-код")
                        }
                    }
                }
                return
            }
            1 -> {
                // DeleteAccountViewModel(String)
                val value = p1 as String
                val vm = receiver as DeleteAccountViewModel
                // Text longer than 2000 characters is rejected whole, and the previous comment
                // stays in place.
                if (value.length <= 2000) {
                    val ms = vm.uiState
                    ms.value = ms.value.copy(comment = value)
                }
                return
            }
            2 -> {
                // DeleteAccountViewModel(String)
                val value2 = p1 as String
                val vm2 = receiver as DeleteAccountViewModel
                val ms2 = vm2.uiState
                // Editing the password or the confirmation also clears any error that is shown.
                ms2.value = ms2.value.copy(password = value2, error = null)
                return
            }
            3 -> {
                // DeleteAccountViewModel(String)
                val value3 = p1 as String
                val vm3 = receiver as DeleteAccountViewModel
                val ms3 = vm3.uiState
                ms3.value = ms3.value.copy(confirmation = value3, error = null)
                return
            }
            4 -> {
                // AuthViewModel(String)
                val value4 = p1 as String
                val vm4 = receiver as AuthViewModel
                // Accepts at most six characters, and all of them must be digits: 123456 is kept,
                // while 12a or 1234567 is ignored.
                if (value4.length <= 6 && value4.all { it.isDigit() }) {
                    val ms4 = vm4.uiState
                    // The auth branches write through edit instead of assigning the flow directly.
                    vm4.edit(ms4.value.copy(code = value4, error = null))
                }
                return
            }
            5 -> {
                // AuthViewModel(String)
                val value5 = p1 as String
                val vm5 = receiver as AuthViewModel
                val ms5 = vm5.uiState
                vm5.edit(ms5.value.copy(newPassword = value5, error = null))
                return
            }
            else -> {
                // AuthViewModel(String) == kind 6
                val value6 = p1 as String
                // Every kind other than 0 to 5 lands here and sets the password confirmation.
                val vm6 = receiver as AuthViewModel
                val ms6 = vm6.uiState
                vm6.edit(ms6.value.copy(confirmPassword = value6, error = null))
                return
            }
        }
    }
}
