/*
 * Builds an ArbiterRepository from the shared logger and push token repository, then starts it
 * with applicationScope set to true.
 */
package ru.rustore.sdk.pushclient.di

import ru.rustore.sdk.pushclient.usecase.ArbiterRepository

internal object ArbiterRepositoryInitializer {

    internal suspend fun initialize() {
        val logger = LoggerHolder.logger
        val pushTokenRepository = RepositoryModule.pushTokenRepository()

        val repository = ArbiterRepository(pushTokenRepository, logger)
        repository.start(applicationScope = true)
    }

}
