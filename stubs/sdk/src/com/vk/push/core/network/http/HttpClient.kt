// Stand-ins for the VK push SDK's HTTP pieces as the push client's network module builds them:
// the headers every request carries, the client made from them, and the request kinds the router
// rewrites. The push client here makes no HTTP calls, so the client only keeps what it is given.
package com.vk.push.core.network.http

import android.content.Context
import com.vk.push.common.Logger
import com.vk.push.core.crash.CrashReporterRepository

class BaseHttpHeadersHolder(
    val packageVersion: String,
    val applicationId: String,
    val requestContentType: String = "application/json; charset=utf-8",
)

class HttpClient(
    val headersHolder: BaseHttpHeadersHolder,
    val logger: Logger,
    val applicationContext: Context,
    val gzipEnabled: Boolean = true,
    val crashReporterRepository: CrashReporterRepository,
)

sealed class HttpRequest(val url: String) {
    class Get(url: String) : HttpRequest(url)
    class Post(url: String, val body: String) : HttpRequest(url)
}
