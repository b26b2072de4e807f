/*
 * Stores the use-system-theme flag in local preferences and then sends it to the profile, in that
 * order. A throw from the local edit skips the profile request.
 */
package app.settings2

import androidx.datastore.preferences.core.edit
import app.settings.SettingsRepository
import com.ixvelor.plants.core.network.ProfileUpdateRequest

/**
 * Сохраняет настройку локально и отправляет её в профиль.
 */
internal suspend fun syncSystemTheme(viewModel: SettingsViewModel, enabled: Boolean) {
    viewModel.settingsRepository.dataStore.edit {
        it[SettingsRepository.USE_SYSTEM_THEME] = enabled
    }
    viewModel.authRepository.updateProfile(
        request = ProfileUpdateRequest(useSystemTheme = enabled)
    )
}
