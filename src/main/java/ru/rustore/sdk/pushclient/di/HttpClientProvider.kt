/*
 * Builds the default HttpClient, reusing NetworkModule's lazy headers holder so that each client
 * created here shares one BaseHttpHeadersHolder.
 */
package ru.rustore.sdk.pushclient.di

import com.vk.push.common.DefaultLogger
import com.vk.push.core.network.http.HttpClient

object HttpClientProvider : () -> HttpClient {

    override fun invoke(): HttpClient {
        // Reading headersHolder.value can run HttpHeadersProvider first, and that throws on a null
        // config before the other arguments are built.
        return HttpClient(
            headersHolder = NetworkModule.headersHolder.value,
            logger = ConfigLoggerProvider.config?.logger ?: DefaultLogger("VkpnsClientSdk"),
            applicationContext = (ConfigLoggerProvider.config
                ?: throw IllegalStateException("ConfigModule.init() must be called before accessing its members"))
                .application.applicationContext,
            crashReporterRepository = RepositoryModule.crashReporterRepository.value,
        )
    }

}
