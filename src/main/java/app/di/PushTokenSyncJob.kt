package app.di

import com.ixvelor.plants.MainActivity

/** Coroutine body that syncs the push token through [activity]'s repository. */
class PushTokenSyncJob(val activity: MainActivity) : suspend (A6.D_2) -> Unit {
    /**
     * Suspends until sync returns, and any exception from sync reaches the caller.
     */
    override suspend fun invoke(scope: A6.D_2) {
        activity.pushTokenRepository.sync()
    }
}
