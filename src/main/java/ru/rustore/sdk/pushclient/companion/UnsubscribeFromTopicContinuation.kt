package ru.rustore.sdk.pushclient.companion

import android.util.Log
import com.vk.push.common.exception.SdkIsNotInitializedException
import ru.rustore.sdk.core.tasks.Task

/**
 * Отписка от топика.
 *
 * @param topic название топика, в котором Вам больше не хочется получать нотификации
 * @param resultProvider интерфейс коллбека, который вызывается в случае успеха или ошибки выполения вызова unsubscribeFromTopic
 * При неудачной инициализации SDK резолвит [SdkIsNotInitializedException].
 */
public suspend fun VkpnsClientSdk.Companion.unsubscribeFromTopic(
    topic: String,
    resultProvider: Task<Unit>.TaskResultProvider
) {
    // Suspends until initialization settles; the unsubscription is requested only after it
    // succeeds.
    if (!sdkInitAwaiter.awaitInitialization()) {
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        // Failure goes to resultProvider as SdkIsNotInitializedException, matching the KDoc, so
        // the caller's task always gets a result.
        resultProvider.setTaskErrorResult(
            SdkIsNotInitializedException(
                "Client SDK is not initialized, did you call init method in your Application class?"
            )
        )
    } else {
        getInstance().unsubscribeFromTopic(topic, resultProvider)
    }
}
