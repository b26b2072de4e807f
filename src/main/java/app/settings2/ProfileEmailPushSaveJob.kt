/*
 * Sends the email push flag in a profile update. On success it stores the server's returned flag,
 * or the requested one if that is absent.
 */
package app.settings2

import com.ixvelor.plants.core.network.ProfileUpdateRequest

internal class ProfileEmailPushSaveJob(
    private val viewModel: SettingsViewModel,
    private val emailPush: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and a failure leaves the state unchanged.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.authRepository.updateProfile(ProfileUpdateRequest(emailPush = emailPush))
            .onSuccess { user -> viewModel.emailPushState.value = user.profile?.emailPush ?: emailPush }
    }
}
