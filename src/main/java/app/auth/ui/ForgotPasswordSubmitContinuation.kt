/*
 * Submits the password reset with the form's email, code and new password, then updates the
 * recovery flow based on the result. On success, the step moves to DONE.
 */
package app.auth.ui

suspend fun RecoveryViewModel.submitForgotPassword(formState: ForgotPasswordUiState) {
    // The whole state is replaced by the submitted form, with loading on and the old error
    // cleared.
    uiState.value = formState.copy(isLoading = true, error = null)
    authRepository.confirmPasswordReset(
        formState.email,
        formState.code,
        formState.newPassword,
    ).fold(
        onSuccess = {
            uiState.value = uiState.value.copy(
                isLoading = false,
                step = ForgotPasswordStep.DONE,
            )
        },
        onFailure = { exception ->
            uiState.value = uiState.value.copy(
                isLoading = false,
                error = exception.message,
            )
        },
    )
}
