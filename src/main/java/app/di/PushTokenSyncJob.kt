package app.di

import com.ixvelor.plants.MainActivity

/** Coroutine body that syncs the push token through [activity]'s repository. */
class PushTokenSyncJob(val activity: MainActivity) : suspend (A6.D_2) -> Unit {
    /**
     * Suspends until sync returns. A failed sync (no push service, no network) is logged and the
     * next start tries again; it does not end the activity.
     */
    override suspend fun invoke(scope: A6.D_2) {
        try {
            activity.pushTokenRepository.sync()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            android.util.Log.w("PushTokenSyncJob", "push token sync failed", e)
        }
    }
}
