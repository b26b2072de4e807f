/*
 * Creates the shared headers holder from the app's package name and leaves the request content
 * type at its default; config must already be loaded.
 */
package ru.rustore.sdk.pushclient.di

import com.vk.push.core.network.http.BaseHttpHeadersHolder

object HttpHeadersProvider : () -> BaseHttpHeadersHolder {

    override fun invoke(): BaseHttpHeadersHolder {
        val config = ConfigLoggerProvider.config
            ?: throw IllegalStateException("ConfigModule.init() must be called before accessing its members")
        return BaseHttpHeadersHolder(
            packageVersion = "client_sdk/7.5.0",
            applicationId = config.application.applicationContext.packageName,
        )
    }

}
