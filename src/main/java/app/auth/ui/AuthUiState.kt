/*
 * Holds the whole auth screen as one immutable value, covering the email form, agreement flags,
 * dialog, biometric and code steps and the VK ID flow. The defaults describe an empty, idle
 * screen.
 */
package app.auth.ui

import com.ixvelor.plants.domain.model.User

/**
 * An empty vkCodeChallenge keeps the VK button hidden, and a non-null pendingConsent opens the
 * consent dialog.
 */
data class AuthUiState(
    val isLoading: Boolean = false,
    val user: User? = null,
    val error: String? = null,
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val username: String = "",
    val termsAccepted: Boolean = false,
    val personalDataAccepted: Boolean = false,
    val emailMarketingAccepted: Boolean = false,
    val showDialog: Boolean = false,
    val dialogText: String = "",
    val dialogTitle: String = "",
    // Biometric
    val biometricAvailable: Boolean = false,
    val biometricEnabled: Boolean = false,
    val requiresPinSetup: Boolean = false,
    val authStep: AuthStep = AuthStep.FORM,
    val codeToken: String? = null,
    val code: String = "",
    val successMessage: String? = null,
    // VK ID
    val vkState: String = "",
    val vkCodeChallenge: String = "",
    val pendingConsent: String? = null,
)
