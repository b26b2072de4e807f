package j4

import androidx.biometric.BiometricPrompt

/**
 * The prompt info that BiometricAuthenticator.authenticate checks just before it: its title and
 * negative button text, weak biometrics (255) without device credential.
 */
fun a_2(kind: Int): BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder()
        .setTitle("Вход в приложение")
        .setNegativeButtonText("Использовать пароль")
        .setAllowedAuthenticators(255)
        .build()
