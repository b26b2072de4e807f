package com.ixvelor.plants

import app.di.BaseApplication
import ru.rustore.sdk.pushclient.RuStorePushClient

/** The application: BaseApplication builds the app component before the platform's onCreate work. */
class IxvelorApp : BaseApplication() {
    /**
     * Starts the push client for the project that the setting `ixvelor.pushProjectId` names; its token
     * reaches IxvelorPushService. Without the setting there is no push project, and no client.
     */
    override fun onCreate() {
        super.onCreate()
        // reinitialize: the client belongs to this application, also where a process makes more than one.
        System.getProperty("ixvelor.pushProjectId")?.let { RuStorePushClient.init(this, it, reinitialize = true) }
    }
}
