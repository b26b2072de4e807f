package app.auth.ui

import com.ixvelor.plants.domain.model.User

/**
 * Single snapshot of the login and registration screen. The vk fields feed the VK ID button, which
 * stays hidden while vkCodeChallenge is empty.
 */
data class AuthUiState(
    val isLoading: Boolean,
    val user: User?,
    val error: String?,
    val email: String,
    val password: String,
    val passwordConfirm: String,
    val username: String,
    val termsAccepted: Boolean,
    val personalDataAccepted: Boolean,
    val emailMarketingAccepted: Boolean,
    val showAgreementDialog: Boolean,
    val agreementText: String,
    val agreementTitle: String,
    // Biometric
    val biometricAvailable: Boolean,
    val biometricEnabled: Boolean,
    val needsPinSetup: Boolean,
    val registerStep: AuthStep,
    val registerToken: String?,
    val code: String,
    val info: String?,
    // VK ID
    val vkState: String,
    val vkCodeChallenge: String,
    val vkPendingToken: String?,
)
