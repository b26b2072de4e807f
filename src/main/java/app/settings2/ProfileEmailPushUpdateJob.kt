package app.settings2

import com.ixvelor.plants.core.network.ProfileUpdateRequest
import kotlinx.coroutines.sync.withLock

internal class ProfileEmailPushUpdateJob(
    private val viewModel: SettingsViewModel,
    private val emailPush: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // One switch at a time, in the order tapped, so the last one decides the server's token.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.pushSwitch.withLock { run() }

    suspend fun run() {
        // Stores the setting locally first, then sends it to the profile.
        viewModel.settingsRepository.setPushEnabled(emailPush)
        // The local setting stays saved even if this update fails. emailPushState is not touched
        // here.
        viewModel.authRepository.updateProfile(
            ProfileUpdateRequest(
                pushEnabled = emailPush
            )
        )
        // Then the device's push token is registered or unregistered to match.
        if (emailPush) viewModel.pushTokenRepository.register() else viewModel.pushTokenRepository.unregister()
    }
}
