/*
 * Runs the SDK's asynchronous startup steps in a fixed order: dependencies, device-id error
 * collection, config load, incoming handler, then address attachment.
 */
package ru.rustore.sdk.pushclient.companion

import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.di.ConfigLoggerProvider

/**
 * Начало асинхронной работы SDK.
 */
internal suspend fun VkpnsClientSdk.onInitialize() {
    loadDependencies()
    collectDeviceIdErrorsUseCase.value()
    // Throws IllegalStateException if ConfigLoggerProvider holds no config.
    val config = ConfigLoggerProvider.config
        ?: throw IllegalStateException("ConfigModule.init() must be called before accessing its members")
    configLoader.value.load(config.isAnalyticsEnabled)
    incomingHandler.value.start()
    // The token callback starts both syncs without waiting for them; the none callback suspends
    // until addressCreate reports ready.
    addressDefault.value.attach(
        context = application,
        token = {
            // Each syncer runs its work in its own scope
            val analyticsSyncerValue = analyticsSyncer.value
            analyticsSyncerValue.scope.launch { analyticsSyncerValue.sync() }
            val configSyncerValue = configSyncer.value
            configSyncerValue.scope.launch { configSyncerValue.sync() }
        },
        none = {
            addressCreate.value.awaitReady()
        }
    )
}
