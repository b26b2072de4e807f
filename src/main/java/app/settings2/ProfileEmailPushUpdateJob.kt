package app.settings2

import com.ixvelor.plants.core.network.ProfileUpdateRequest

private class ProfileEmailPushUpdateJob(
    private val viewModel: SettingsViewModel,
    private val emailPush: Boolean
) {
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
    }
}
