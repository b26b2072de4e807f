/*
 * Receives new RuStore push tokens and hands them to a token repository on a background coroutine.
 * Its Hilt component is built lazily and is shared across threads. onCreate pulls the repository
 * from that component before the base service starts. onNewToken depends on that lookup having
 * already run.
 */
package com.ixvelor.plants.core.push

import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ComponentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import dagger.hilt.internal.GeneratedComponent
import app.push.PushTokenRepository
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

class IxvelorPushService : RuStoreMessagingService(), GeneratedComponentManager<Any> {

    /**
     * SupervisorJob keeps one failed registration from cancelling the scope, so later tokens can
     * still launch; Dispatchers.IO keeps the work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        // Returns at once and registers the token later; if onCreate has not assigned
        // pushDependencies, the lateinit access throws.
        scope.launch { pushDependencies.registerToken(token) }
    }

    // --- DI ---

    private val lock = Any()

    @Volatile private var componentManager: ServiceComponentManager? = null

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private var initialized = false
    private lateinit var pushDependencies: PushTokenRepository

    override fun onCreate() {
        // The flag makes repeated onCreate calls skip the component lookup.
        if (!initialized) {
            initialized = true
            val generatedComponent = generatedComponent() as GeneratedComponent
            val binding: ComponentBinding = generatedComponent as ComponentBinding
            pushDependencies = binding.component.pushTokenRepository.get() as PushTokenRepository
        }

        // Runs after the repository is assigned, so it is ready before the base service starts.
        super.onCreate()
    }
}
