/*
 * Holds the auth screen's state in one flow and turns user actions into updates of that flow.
 * Setters and dialog methods copy the current state synchronously. Login, registration, code and
 * biometric actions take a snapshot of the state and run an action object in viewModelScope. At
 * construction and on each call to generatePkceParams, a fresh PKCE verifier, challenge and state
 * are created. Only the state and the challenge are exposed to the UI.
 */
package app.auth.ui

import android.app.Application
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import app.auth2.AuthRepository
import app.auth2.AuthState
import app.auth2.ConsentRequired
import app.auth2.SignedIn
import app.pkce.PkceParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.security.MessageDigest

/**
 * The Application is used only to read bundled asset text for the agreement dialogs.
 */
class AuthViewModel(
    val authRepository: AuthRepository,
    val biometricAuthManager: BiometricAuthenticator,
    val tokenManager: SecureTokenStore,
    val app: Application,
) : ViewModel() {

    /**
     * The two biometric flags are read once, at construction, and are not refreshed later by any
     * code here.
     */
    internal val _uiState = MutableStateFlow(
        AuthUiState(
            biometricAvailable =
                biometricAuthManager.canAuthenticate(),
            biometricEnabled =
                biometricAuthManager.isBiometricEnabled(),
        )
    )
    /**
     * This is a read-only view of the same flow, which every method here writes through copy.
     */
    val uiState: StateFlow<AuthUiState> = _uiState

    /** The same flow, for the screen's lambdas that write the form. */
    val mutableUiState: MutableStateFlow<AuthUiState> get() = _uiState

    /**
     * Holds the current verifier together with its challenge and state. The verifier itself is
     * never written into the UI state.
     */
    var pkce: PkceParams? = null

    init {
        // Runs after _uiState is initialised, so the copy at the end of generatePkceParams has a
        // state to copy.
        generatePkceParams()
    }

    // -------------------------------------------------
    // EMAIL / PASSWORD
    // -------------------------------------------------

    fun setEmail(value: String) {
        _uiState.value = _uiState.value.copy(email = value)
    }

    fun setPassword(value: String) {
        _uiState.value = _uiState.value.copy(password = value)
    }

    // -------------------------------------------------
    // AGREEMENTS
    // -------------------------------------------------

    fun readAssetText(fileName: String): String {
        // Any exception, such as a missing asset, gives the fallback text instead. The use block
        // closes the reader in both cases.
        return try {
            app.assets.open(fileName)
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            "Текст документа недоступен."
        }
    }
    fun showPrivacyPolicy() {
        _uiState.value = _uiState.value.copy(
            showDialog = true,
            dialogTitle = "Политика конфиденциальности",
            dialogText = readAssetText("documents/privacy_policy.txt"),
        )
    }

    fun showUserAgreement() {
        _uiState.value = _uiState.value.copy(
            showDialog = true,
            dialogTitle = "Пользовательское соглашение",
            dialogText = readAssetText("documents/user_agreement.txt"),
        )
    }

    /**
     * This only hides the dialog. The error field is left as it is.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(
            showDialog = false
        )
    }

    // -------------------------------------------------
    // PKCE
    // -------------------------------------------------

    fun generatePkceParams() {

        // Base64url of 64 bytes without padding gives 86 characters. That is within the 43 to 128
        // characters PKCE allows for a verifier.
        val verifierBytes = ByteArray(64)

        PkceParams.secureRandom.nextBytes(verifierBytes)

        val verifier =
            Base64.encodeToString(
                verifierBytes,
                Base64.URL_SAFE or
                        Base64.NO_PADDING or
                        Base64.NO_WRAP
            )

        val digest = MessageDigest.getInstance("SHA-256")

        // This is the S256 method: SHA-256 of the verifier's ASCII bytes gives 32 bytes, which
        // encode to 43 characters.
        val challenge =
            Base64.encodeToString(
                digest.digest(verifier.toByteArray()),
                Base64.URL_SAFE or
                        Base64.NO_PADDING or
                        Base64.NO_WRAP
            )

        // 32 random bytes also encode to 43 characters, giving an unguessable state value for the
        // redirect check.
        val stateBytes = ByteArray(32)

        PkceParams.secureRandom.nextBytes(stateBytes)

        val state =
            Base64.encodeToString(
                stateBytes,
                Base64.URL_SAFE or
                        Base64.NO_PADDING or
                        Base64.NO_WRAP
            )

        // Each call replaces the previous parameters, so a code obtained with an older challenge
        // no longer matches this verifier.
        pkce = PkceParams(
            state = state,
            codeVerifier = verifier,
            codeChallenge = challenge
        )

        _uiState.value = _uiState.value.copy(
            vkState = state,
            vkCodeChallenge = challenge
        )
    }

    // -------------------------------------------------
    // VK ID
    // -------------------------------------------------


    fun onLoginResult(
        result: Result<AuthState>,
    ) {
        // In either outcome, isLoading is set to false.
        result.fold(
            onSuccess = { state ->
                when (state) {
                    is SignedIn -> {
                        // A stored PIN hash means the PIN was already set up
                        val pinAlreadyExists =
                            tokenManager.prefs.getString("pin_hash", null) != null
                        // PIN setup is requested only when no PIN hash is stored in the token
                        // store's preferences.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            user = state.user,
                            requiresPinSetup = !pinAlreadyExists,
                        )
                    }

                    is ConsentRequired -> {
                        // The pending consent is held until completeVkRegistration or
                        // cancelVkRegistration resolves it.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            pendingConsent = state.pending,
                        )
                    }
                }

            },
            onFailure = { exception ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = exception.message
                        ?: "Не удалось войти через VK ID",
                )
            }
        )
    }

    // -------------------------------------------------
    // Запуск действий
    // -------------------------------------------------

    /** Вход по email и паролю. */
    fun login() {
        val state = _uiState.value
        // Email is checked first. With both fields blank, the error shown is the email one.
        val blank = loginFormError(state.email, state.password)
        if (blank != null) {
            _uiState.value = state.copy(error = blank)
            return
        }
        // The action gets the state snapshot taken above, so edits made after this call do not
        // affect this login.
        viewModelScope.launch { LoadUserAction(this@AuthViewModel, state)() }
    }

    /** Регистрация, шаг 1: данные формы; сервер отправляет код на почту. */
    fun register() {
        // Unlike login, this sends the form without checking for blank fields first.
        val state = _uiState.value
        viewModelScope.launch { SendCodeAction(this@AuthViewModel, state)() }
    }

    /** Регистрация, шаг 2: код из письма. */
    fun confirmCode() {
        val state = _uiState.value
        // If no code token is held, this returns without any change or error message.
        val token = state.codeToken ?: return
        viewModelScope.launch { RestoreSessionAction(this@AuthViewModel, state, token)() }
    }

    fun resendCode() {
        val state = _uiState.value
        // Same guard as confirmCode: without a code token, resending does nothing.
        val token = state.codeToken ?: return
        viewModelScope.launch { ResendCodeAction(this@AuthViewModel, state, token)() }
    }

    /** После успешной биометрии: профиль по сохранённым токенам. */
    fun onBiometricSuccess() {
        // This is meant to be called only after the biometric prompt has succeeded. The action
        // gets only the view model.
        viewModelScope.launch { SignInAction(this@AuthViewModel)() }
    }

    /** Отказ от согласий: аккаунт VK ID не создаётся. */
    fun cancelVkRegistration() {
        _uiState.value = _uiState.value.copy(pendingConsent = null)
    }

    fun completeVkRegistration(acceptTerms: Boolean, acceptPrivacy: Boolean, acceptDisclaimer: Boolean) {
        // This is a no-op unless a consent request is pending. The three flags are passed through
        // unchanged.
        val pending = _uiState.value.pendingConsent ?: return
        viewModelScope.launch {
            SubmitRequestAction(this@AuthViewModel, pending, acceptTerms, acceptPrivacy, acceptDisclaimer)()
        }
    }
}

/** Ошибка незаполненной формы входа или null, если оба поля заполнены. */
internal fun loginFormError(email: String, password: String): String? = when {
    // Only whitespace counts as blank. Format is not checked, so "a" passes as an email.
    email.isBlank() -> "Введите email"
    password.isBlank() -> "Введите пароль"
    else -> null
}
