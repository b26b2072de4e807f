// Stand-in for the push client's repository module as the network module and the arbiter reach
// it: the crash reporter given to the HTTP clients and the running client's token repository.
package ru.rustore.sdk.pushclient.di

import com.vk.push.core.crash.CrashReporterRepository
import ru.rustore.sdk.pushclient.companion.VkpnsClientSdk
import ru.rustore.sdk.pushclient.token.PushTokenRepository

object RepositoryModule {
    val crashReporterRepository: Lazy<CrashReporterRepository> = lazy { CrashReporterRepository(ConfigModule.getLogger()) }

    fun pushTokenRepository(): PushTokenRepository = VkpnsClientSdk.getInstance().tokens
}
