/*
 * Suspends until the shared initialization awaiter reports whether the SDK started, then either
 * fails the Unit task with SdkIsNotInitializedException or hands the provider to the PushClientSdk
 * instance to delete the token.
 */
package ru.rustore.sdk.pushclient.companion

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import com.vk.push.common.exception.SdkIsNotInitializedException
import ru.rustore.sdk.core.tasks.Task

internal suspend fun CoroutineScope.DeleteTokenAction(provider: Task<Unit>.TaskResultProvider) {
    // Waits for SDK initialization; reports an error to the task if it never completes
    if (!PushClientSdk.sdkInitAwaiter.awaitInitialization()) {
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        // The same message goes to both the log and the exception.
        provider.setTaskErrorResult(
            SdkIsNotInitializedException("Client SDK is not initialized, did you call init method in your Application class?")
        )
    } else {
        // On this path the provider is passed on, so this function sets no result itself.
        PushClientSdk.getInstance().deleteToken(provider)
    }
}
