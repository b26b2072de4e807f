/*
 * Returns the storage of the loaded config, and throws IllegalStateException while
 * ConfigLoggerProvider.config is still null.
 */
package ru.rustore.sdk.pushclient.di

object ConfigStorageProvider : () -> Any? {

    override fun invoke(): Any? {
        val config = ConfigLoggerProvider.config
            ?: throw IllegalStateException("ConfigModule.init() must be called before accessing its members")
        return config.storage
    }

}
