/*
 * Coroutine body that writes one boolean through updateBooleanSetting and ignores its scope
 * argument.
 */
package app.settings2

import kotlinx.coroutines.CoroutineScope

class SetBooleanSettingCoroutine(val viewModel: SettingsViewModel, val value: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { viewModel.settingsRepository.updateBooleanSetting(value) }
}
