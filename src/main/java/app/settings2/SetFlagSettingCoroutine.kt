/*
 * Suspending invoke that writes a value through updateFlagSetting; its scope argument goes unused.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope

class SetFlagSettingCoroutine(val viewModel: SettingsViewModel, val value: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) { viewModel.settingsRepository.updateFlagSetting(value) }
}
