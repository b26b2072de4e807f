/*
 * Immutable form state for the password-recovery flow and its current step.
 */
package app.auth.ui

data class ForgotPasswordUiState(
    val step: ForgotPasswordStep,
    val email: String,
    val code: String,
    val newPassword: String,
    val confirmPassword: String,
    val isLoading: Boolean,
    val error: String?,
    val info: String?,
)
