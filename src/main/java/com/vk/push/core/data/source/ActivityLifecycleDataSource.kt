/*
 * Lets callers react to the whole application's activity lifecycle events by passing plain
 * handlers instead of implementing the Android callback interface. Registering builds an adapter
 * that forwards each event to the matching handler and hands that adapter to the Application at
 * once. The returned adapter is the only handle for removing it later, so callers must keep it and
 * pass it to the unregister method.
 */
package com.vk.push.core.data.source

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import o6.ActivityConsumer
import o6.Action2

class ActivityLifecycleDataSource(private val application: Application) {

    /**
     * Every handler is optional, and a null handler turns its event into a no-op, so callers pass
     * only the handlers they need, as named arguments.
     */
    fun registerActivityLifecycleCallback(
        onActivityCreated: Action2? = null,
        onActivityStarted: ActivityConsumer? = null,
        onActivityResumed: ActivityConsumer? = null,
        onActivityPaused: ActivityConsumer? = null,
        onActivityStopped: ActivityConsumer? = null,
        onActivitySaveInstanceState: Action2? = null,
        onActivityDestroyed: ActivityConsumer? = null
    ): ActivityLifecycleCallbacks {
        return object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                onActivityCreated?.invoke(activity, savedInstanceState)
            }

            override fun onActivityDestroyed(activity: Activity) {
                onActivityDestroyed?.invoke(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                onActivityPaused?.invoke(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                onActivityResumed?.invoke(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                onActivitySaveInstanceState?.invoke(activity, outState)
            }

            override fun onActivityStarted(activity: Activity) {
                onActivityStarted?.invoke(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                onActivityStopped?.invoke(activity)
            }

        }.apply {
            // Registration runs inside apply, so the instance the Application holds is the same
            // one returned for later unregistering.
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    fun unregisterActivityLifecycleCallback(callback: ActivityLifecycleCallbacks) {
        application.unregisterActivityLifecycleCallbacks(callback)
    }
}
