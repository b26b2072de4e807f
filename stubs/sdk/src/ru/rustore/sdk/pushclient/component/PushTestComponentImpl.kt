// Stand-in for the push client's test component, in the compiled form of the fragment's
// TestNotificationSender (continuation first): it hands the notification to the running client,
// which completes the task, and does not suspend.
package ru.rustore.sdk.pushclient.component

import kotlin.coroutines.Continuation
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.companion.VkpnsClientSdk
import ru.rustore.sdk.pushclient.testing.TestNotification

class PushTestComponentImpl : TestNotificationSender {
    @Suppress("UNCHECKED_CAST")
    override fun sendTestNotification(
        continuationCallback: Continuation<*>?,
        taskResultProvider: Task<*>.TaskResultProvider?,
        testNotification: TestNotification?,
    ): Any {
        val provider = taskResultProvider as Task<Unit>.TaskResultProvider
        VkpnsClientSdk.getInstance().sendTestNotification(testNotification!!.request, provider)
        return Unit
    }
}
