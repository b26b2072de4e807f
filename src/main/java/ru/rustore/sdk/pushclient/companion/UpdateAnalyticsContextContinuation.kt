package ru.rustore.sdk.pushclient.companion

import android.util.Log
import ru.rustore.sdk.pushclient.analytics.AnalyticsContextDataSource

/**
 * Обновляет данные контекста аналитики, если SDK инициализирован.
 * @param action Функция-модификатор для установки данных аналитики.
 */
public suspend fun VkpnsClientSdk.Companion.updateAnalyticsContext(
    action: suspend AnalyticsContextDataSource.() -> Unit
) {
    // Without initialization the action never runs, and the caller is not told; only a warning is
    // logged.
    if (!sdkInitAwaiter.awaitInitialization()) {
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        return
    }
    getInstance().analyticsContextDataSource.value.action()
}
