/*
 * Fetches the profile and copies its email push flag into view model state, defaulting to false.
 */
package app.settings2

internal class EmailPushSyncJob(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        viewModel.authRepository.fetchProfile()
            .onSuccess { user ->
                viewModel.emailPushState.value = user.profile?.emailPush ?: false
            }
    }
}
