/*
 * Immutable password change state starting at ENTER_PASSWORD, with empty fields, not loading, and
 * no messages.
 */
package app.settings2

data class PasswordChangeUiState(
    val step: PasswordChangeStep = PasswordChangeStep.ENTER_PASSWORD,
    val newPassword: String = "",
    val confirmPassword: String = "",
    val code: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val info: String? = null
)
