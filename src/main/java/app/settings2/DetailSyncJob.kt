/*
 * Persists the detail forecast flag locally, sends it to the profile, then registers or
 * unregisters the push token to match.
 */
package app.settings2

import androidx.datastore.preferences.core.edit
import app.settings.SettingsRepository
import com.ixvelor.plants.core.network.ProfileUpdateRequest

/**
 * Сохраняет настройку локально, отправляет её в профиль,
 * затем регистрирует или отменяет регистрацию.
 */
internal suspend fun syncDetailForecast(viewModel: SettingsViewModel, enabled: Boolean) {
    viewModel.settingsRepository.dataStore.edit {
        it[SettingsRepository.DETAIL_FORECAST] = enabled
    }
    viewModel.authRepository.updateProfile(
        request = ProfileUpdateRequest(detailForecast = enabled)
    )
    // Reached only if both earlier calls return normally: true registers and false unregisters.
    if (enabled) {
        viewModel.pushTokenRepository.register()
    } else {
        viewModel.pushTokenRepository.unregister()
    }
}
