/*
 * Resolves the server address on every intercepted request through ServerUrlResolver, so an
 * address change applies to the next call without rebuilding the client.
 */
package com.ixvelor.plants.core.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

/**
 * 每次请求时将 scheme、主机和端口替换为解析得到的服务器地址；
 * 请求出现 IOException 时强制重新解析地址，若地址不同则重试一次。
 */
class DynamicBaseUrlInterceptor(
    private val serverUrlResolver: ServerUrlResolver,
) : Interceptor {
    private fun rewrite(request: Request, baseUrl: String): Request {
        val baseUrlParsed = baseUrl.toHttpUrl()
        val builder = request.url.newBuilder()
            .scheme(baseUrlParsed.scheme)
            .host(baseUrlParsed.host)
            .port(baseUrlParsed.port)
        return request.newBuilder().url(builder.build()).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val original = realChain.request()
        val primaryBaseUrl = serverUrlResolver.resolveBaseUrl()
        return try {
            realChain.proceed(rewrite(original, primaryBaseUrl))
        } catch (error: IOException) {
            val fallbackBaseUrl = serverUrlResolver.resolveBaseUrl(true)
            // An unchanged address would just repeat the failure, so the original exception
            // propagates instead.
            if (fallbackBaseUrl == primaryBaseUrl) throw error
            // A failure on this second attempt is not caught and reaches the caller.
            realChain.proceed(rewrite(original, fallbackBaseUrl))
        }
    }
}
