package app.ui.characteristics

import androidx.biometric.BiometricPrompt

/**
 * BiometricPrompt.AuthenticationCallback under its shortened members: F = onAuthenticationError
 * without its code, G = onAuthenticationFailed, H = onAuthenticationSucceeded.
 */
abstract class s_2 : BiometricPrompt.AuthenticationCallback() {
    open fun F(errString: CharSequence) {}
    open fun G() {}
    open fun H(result: BiometricPrompt.AuthenticationResult) {}

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = F(errString)
    override fun onAuthenticationFailed() = G()
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = H(result)
}
