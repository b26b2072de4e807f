/*
 * Triggers a profile fetch and ignores its result; invoke's scope is unused.
 */
package app.settings2

internal class ProfileLoadJob(private val viewModel: SettingsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.authRepository.fetchProfile()
    }
}
