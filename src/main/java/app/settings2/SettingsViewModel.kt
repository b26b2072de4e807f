/*
 * Exposes app settings to the UI as StateFlows converted from the settings repository's flows, and
 * sends each change back through a coroutine launched in viewModelScope. On construction it starts
 * a push-token sync when an access token is stored, and it reads the app version from the package
 * manager. Biometric availability, the version, the error text and the switch states at the bottom
 * are plain MutableStateFlows that outside callers may write directly.
 */
package app.settings2

import app.auth2.AuthRepository
import app.auth2.ProblemReporter
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthenticator
import app.auth.SecureTokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.push.PushTokenRepository
import app.settings.AppSettings
import app.settings.TextSize
import app.settings.ThemeMode

class SettingsViewModel(
    val settingsRepository: AppSettings,
    tokenManager: SecureTokenStore,
    val biometricAuthManager: BiometricAuthenticator,
    val authRepository: AuthRepository,
    val supportRepository: ProblemReporter,
    val pushTokenRepository: PushTokenRepository,
    application: Application
) : ViewModel() {

    /**
     * Each stateIn keeps the upstream collection alive for 5000 ms after the last subscriber
     * leaves, so a quick screen rotation does not restart it. The third argument is what readers
     * see before the repository's first emission.
     */
    val themeMode: StateFlow<ThemeMode> = settingsRepository.themeMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ThemeMode.SYSTEM)

    val textSize: StateFlow<TextSize> = settingsRepository.textSize
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextSize.MEDIUM)

    val orderNotifications: StateFlow<Boolean> = settingsRepository.orderNotifications
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val deliveryNotifications: StateFlow<Boolean> = settingsRepository.deliveryNotifications
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val promoNotifications: StateFlow<Boolean> = settingsRepository.promoNotifications
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val pushEnabled: StateFlow<Boolean> = settingsRepository.pushEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val hideGuestOrderNotice: StateFlow<Boolean> = settingsRepository.hideGuestOrderNotice
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val newItemsNotifications: StateFlow<Boolean> = settingsRepository.newItemsNotifications
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * These defaults only cover the time before the first emission: "ru" for language and the
     * ruble sign for currency.
     */
    val language: StateFlow<String> = settingsRepository.language
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "ru")

    val currency: StateFlow<String> = settingsRepository.currency
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "₽")

    val recommendationsNotifications: StateFlow<Boolean> = settingsRepository.recommendationsNotifications
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * canAuthenticate() is read once, when the view model is built. Nothing here refreshes it if
     * the device's biometric state changes later.
     */
    private val _biometricAvailability = MutableStateFlow(biometricAuthManager.canAuthenticate())
    val biometricAvailability = _biometricAvailability

    private val _appVersion = MutableStateFlow("")
    val appVersion = _appVersion

    /**
     * Starts as null, and any holder may set or clear it.
     */
    val errorMessage = MutableStateFlow<String?>(null)

    init {
        // The sync runs only when an access token is stored. Its completion callback does nothing,
        // so its result is not observed here.
        if (tokenManager.hasAccessToken()) {
            viewModelScope.launch {
                pushTokenRepository.syncPushToken(onComplete = {})
            }
        }
        // getPackageInfo can throw NameNotFoundException, and versionName may be null. In both
        // cases the version is set to "1.0.0".
        try {
            val pInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            _appVersion.value = pInfo.versionName ?: "1.0.0"
        } catch (e: Exception) {
            _appVersion.value = "1.0.0"
        }
    }

    /**
     * The launch returns at once. The new value reaches themeMode only when the repository's flow
     * emits it.
     */
    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch { settingsRepository.updateThemeMode(mode) }
    }

    fun setTextSize(size: TextSize) {
        viewModelScope.launch { settingsRepository.updateTextSize(size) }
    }

    /** One push switch at a time (ProfileEmailPushUpdateJob). */
    internal val pushSwitch = Mutex()

    /** The profile's e-mail newsletter flag; null until EmailPushSyncJob has read the profile. */
    val emailPushState = MutableStateFlow<Boolean?>(null)

    /** The biometric switch; SettingsToggleCallback kind 7 writes it with the stored flag. */
    val biometricEnabled = MutableStateFlow(biometricAuthManager.isBiometricEnabled())
}

