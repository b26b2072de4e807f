// Stand-in: the push client's config holder as Kotlin callers name it; ConfigModule keeps it.
package ru.rustore.sdk.pushclient.di

import ru.rustore.sdk.pushclient.companion.PushConfig

object ConfigLoggerProvider {
    val config: PushConfig? get() = ConfigModule.config
}
