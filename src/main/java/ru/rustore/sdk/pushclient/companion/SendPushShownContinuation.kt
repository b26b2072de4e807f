/*
 * Reports a shown push through pushUseCase after initialization succeeds; on failure it only logs
 * a warning and sends nothing.
 */
package ru.rustore.sdk.pushclient.companion

import android.util.Log

public suspend fun VkpnsClientSdk.Companion.sendPushShown(messageId: String) {
    if (sdkInitAwaiter.awaitInitialization()) {
        getInstance().pushUseCase.value.sendPushShown(messageId)
    } else {
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
    }
}
