/*
 * Creates a new HttpClient for form-urlencoded requests, with gzip turned off and its own headers
 * holder in place of the shared one from NetworkModule.
 */
package ru.rustore.sdk.pushclient.di

import com.vk.push.common.DefaultLogger
import com.vk.push.core.network.http.BaseHttpHeadersHolder
import com.vk.push.core.network.http.HttpClient

object FormHttpClientProvider : () -> HttpClient {

    override fun invoke(): HttpClient {
        // Arguments are evaluated in order, so a null config throws at the applicationId lookup
        // before the logger is reached. The DefaultLogger fallback therefore applies only when
        // config is set but its logger is null.
        return HttpClient(
            headersHolder = BaseHttpHeadersHolder(
                packageVersion = "client_sdk/7.5.0",
                applicationId = (ConfigLoggerProvider.config
                    ?: throw IllegalStateException("ConfigModule.init() must be called before accessing its members"))
                    .application.applicationContext.packageName,
                requestContentType = "application/x-www-form-urlencoded; charset=utf-8",
            ),
            logger = ConfigLoggerProvider.config?.logger ?: DefaultLogger("VkpnsClientSdk"),
            applicationContext = (ConfigLoggerProvider.config
                ?: throw IllegalStateException("ConfigModule.init() must be called before accessing its members"))
                .application.applicationContext,
            gzipEnabled = false,
            crashReporterRepository = RepositoryModule.crashReporterRepository.value,
        )
    }

}
