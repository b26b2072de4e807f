package ru.rustore.sdk.pushclient.companion

import android.util.Log
import com.vk.push.common.exception.SdkIsNotInitializedException
import ru.rustore.sdk.core.tasks.Task

/**
 * Подписка на топик.
 *
 * @param topic название топика, в котором Вам хочется получать нотификации
 * @param resultProvider интерфейс коллбека, который вызывается в случае успеха или ошибки выполения вызова subscribeToTopic
 * При неудачной инициализации SDK резолвит [SdkIsNotInitializedException].
 */
public suspend fun VkpnsClientSdk.Companion.subscribeToTopic(
    topic: String,
    resultProvider: Task<Unit>.TaskResultProvider
) {
    // Suspends until initialization settles; the subscription is requested only after it succeeds.
    if (!sdkInitAwaiter.awaitInitialization()) {
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        // Failure is reported through resultProvider, as the KDoc promises, so the caller's task
        // is resolved in both branches.
        resultProvider.setTaskErrorResult(
            SdkIsNotInitializedException(
                "Client SDK is not initialized, did you call init method in your Application class?"
            )
        )
    } else {
        getInstance().subscribeToTopic(topic, resultProvider)
    }
}
