/*
 * Asks the auth repository to resend the registration code to email.
 */
package app.settings2

private class SendCodeJob(private val viewModel: SettingsViewModel, private val email: String) {
    suspend fun run() {
        viewModel.authRepository.resendRegisterCode(email)
    }
}
