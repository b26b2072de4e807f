// Stand-in for the RuStore push SDK's messaging service, the base of the app's push service.
// While created, a service is registered with the push client, which hands it each new token.
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

abstract class RuStoreMessagingService : Service() {

    open fun onNewToken(token: String) = Unit

    open fun onDeletedMessages() = Unit

    override fun onCreate() {
        super.onCreate()
        running += this
    }

    override fun onDestroy() {
        running -= this
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    internal companion object {
        private val running = CopyOnWriteArraySet<RuStoreMessagingService>()

        /** Posts [token] to every created service on the main thread, as a service callback runs. */
        fun deliverNewToken(token: String) {
            val main = Handler(Looper.getMainLooper())
            running.forEach { service -> main.post { service.onNewToken(token) } }
        }
    }
}
