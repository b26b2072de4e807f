/*
 * Waits for SDK initialization, then forwards the test notification request together with the
 * caller's result provider to the SDK instance.
 */
package ru.rustore.sdk.pushclient.companion

import android.util.Log
import com.vk.push.common.exception.SdkIsNotInitializedException
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.testnotification.TestNotificationRequest

public suspend fun VkpnsClientSdk.Companion.sendTestNotification(
    resultProvider: Task<Unit>.TaskResultProvider,
    request: TestNotificationRequest
) {
    if (!sdkInitAwaiter.awaitInitialization()) {
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        // Completes the caller's task with SdkIsNotInitializedException, because on this path the
        // provider is passed nowhere else.
        resultProvider.setTaskErrorResult(
            SdkIsNotInitializedException(
                "Client SDK is not initialized, did you call init method in your Application class?"
            )
        )
    } else {
        getInstance().sendTestNotification(request, resultProvider)
    }
}
