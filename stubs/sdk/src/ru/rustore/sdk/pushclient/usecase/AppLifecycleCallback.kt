// Stand-in for the push client's activity-created hook: it counts the app's activities so the
// client knows the app has been in the foreground.
package ru.rustore.sdk.pushclient.usecase

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

class AppLifecycleUseCase(val lifecycleProvider: LifecycleProvider) {
    val createdActivities = AtomicInteger()
}

class LifecycleProvider(val activityLifecycle: com.vk.push.core.data.source.ActivityLifecycleDataSource)

class AppLifecycleCallback(private val useCase: AppLifecycleUseCase) : (Activity, Bundle?) -> Unit {
    override fun invoke(activity: Activity, savedInstanceState: Bundle?) {
        useCase.createdActivities.incrementAndGet()
    }
}
