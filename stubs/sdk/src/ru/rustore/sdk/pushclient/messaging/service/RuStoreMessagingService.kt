// Stand-in for the RuStore push SDK's messaging service, the base of the app's push service.
// While created, a service is registered with the push client, which hands it each new token.
// With none created, the client starts the app's service declared for MESSAGING_EVENT with the
// token, as the RuStore host does; the service hands it to onNewToken.
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Context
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

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(EXTRA_TOKEN)?.let(::onNewToken)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        running -= this
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    internal companion object {
        private const val ACTION_MESSAGING_EVENT = "ru.rustore.sdk.pushclient.MESSAGING_EVENT"
        private const val EXTRA_TOKEN = "token"
        private val running = CopyOnWriteArraySet<RuStoreMessagingService>()

        /**
         * Posts [token] to every created service of [context]'s application on the main thread, as a
         * service callback runs; with none created, starts the application's declared messaging
         * services with it.
         */
        fun deliverNewToken(context: Context, token: String) {
            val main = Handler(Looper.getMainLooper())
            val created = running.filter { it.application === context.applicationContext }
            created.forEach { service -> main.post { service.onNewToken(token) } }
            if (created.isNotEmpty()) return
            val event = Intent(ACTION_MESSAGING_EVENT).setPackage(context.packageName)
            context.packageManager.queryIntentServices(event, 0).forEach {
                context.startService(Intent(event).setClassName(it.serviceInfo.packageName, it.serviceInfo.name).putExtra(EXTRA_TOKEN, token))
            }
        }
    }
}
