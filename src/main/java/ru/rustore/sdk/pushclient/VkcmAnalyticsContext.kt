package ru.rustore.sdk.pushclient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.analytics.ClientAnalyticsContextData
import ru.rustore.sdk.pushclient.companion.VkpnsClientSdk

object VkcmAnalyticsContext {

    /**
     * Пользователь открыл уведомление.
     *
     * @param messageId: ID уведомления
     * @param action: кнопка в уведомлении, по которой осуществлен переход. Пустая строка - переход по телу уведомления.
     */
    @JvmStatic
    @JvmOverloads
    fun sendPushClicked(messageId: String?, action: String = "") {
        // Fire-and-forget: the caller gets no result or error, and the event is sent only once the
        // coroutine reaches the SDK instance.
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().sendPushClicked(messageId, action)
        }
    }

    /**
     * Пользователь больше не состоит в эксперименте.
     */
    @JvmStatic
    fun clearExp() {
        // The update is a function applied to the current context data, so copy replaces only exp
        // and keeps the other fields.
        val update: suspend (ClientAnalyticsContextData) -> ClientAnalyticsContextData = {
            it.copy(exp = emptyMap())
        }
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().updateAnalyticsContext(update)
        }
    }

    /**
     * Очистить ID пользователя.
     */
    @JvmStatic
    fun clearExternalId() {
        val update: suspend (ClientAnalyticsContextData) -> ClientAnalyticsContextData = {
            it.copy(externalId = null)
        }
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().updateAnalyticsContext(update)
        }
    }

    /**
     * Пользователь получил уведомление.
     *
     * @param messageId: ID уведомления
     */
    @JvmStatic
    fun sendPushShown(messageId: String?) {
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().sendPushShown(messageId)
        }
    }

    /**
     * Пользователь участвует в эксперименте.
     *
     * @param exp: ключи и значения экспериментов
     * @return логическое значение. true - если exp не превышает ограничения
     */
    @JvmStatic
    fun setExp(exp: Map<String, String>): Boolean = runCatching {
        // toMap takes a snapshot, so later changes to the caller's map do not alter the queued
        // update. validateExp throwing makes setExp return false before anything is launched.
        val validatedExp = exp.toMap().also(ClientAnalyticsContextData.Deserializer::validateExp)
        val update: suspend (ClientAnalyticsContextData) -> ClientAnalyticsContextData = {
            it.copy(exp = validatedExp)
        }
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().updateAnalyticsContext(update)
        }
        // Any exception inside runCatching, from validation or from launch, turns into false. True
        // only means the update was queued.
        Unit
    }.isSuccess

    /**
     * Задать ID пользователя.
     *
     * @param externalId: ID пользователя (не пустой, макс. длина - 64 символа).
     * @return логическое значение. true - если externalId не превышает ограничения
     */
    @JvmStatic
    fun setExternalId(externalId: String): Boolean = runCatching {
        // An empty id is rejected rather than treated as a clear. A length of exactly 64 passes
        // and 65 fails, counted in UTF-16 chars.
        require(externalId.isNotEmpty()) { "externalId must not be empty; use clearExternalId instead" }
        require(externalId.length <= 64) { "externalId is too long" }
        val update: suspend (ClientAnalyticsContextData) -> ClientAnalyticsContextData = {
            it.copy(externalId = externalId)
        }
        VkpnsClientSdk.scope.launch(Dispatchers.IO) {
            VkpnsClientSdk.getInstance().updateAnalyticsContext(update)
        }
        Unit
    }.isSuccess

}
