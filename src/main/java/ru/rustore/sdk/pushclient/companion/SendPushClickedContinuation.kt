/*
 * Reports a push click with its message id and payload through pushUseCase once initialization
 * succeeds; otherwise it only logs a warning.
 */
package ru.rustore.sdk.pushclient.companion

import android.util.Log

public suspend fun VkpnsClientSdk.Companion.sendPushClicked(
    messageId: String,
    payload: String
) {
    if (sdkInitAwaiter.awaitInitialization()) {
        getInstance().pushUseCase.value.sendPushClicked(messageId, payload)
    } else {
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
    }
}
