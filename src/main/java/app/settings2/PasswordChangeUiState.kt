package app.settings2

/**
 * Immutable snapshot of the password-change screen; null error or info means none.
 */
data class PasswordChangeUiState(
    val step: PasswordChangeStep,
    val newPassword: String,
    val confirmPassword: String,
    val code: String,
    val isLoading: Boolean,
    val error: String?,
    val info: String?
)
