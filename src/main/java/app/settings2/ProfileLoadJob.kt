package app.settings2

private class ProfileLoadJob(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // The result of fetchProfile is discarded. This job only triggers the fetch.
        viewModel.authRepository.fetchProfile()
    }
}
