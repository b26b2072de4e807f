package com.ixvelor.plants.core.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Сообщает о недоступности сети (баннер) и пробрасывает ошибку дальше. */
class NetworkErrorInterceptor(private val notifier: NetworkStatusNotifier) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (e: IOException) {
        // A call its caller cancelled (a screen left mid-load) says nothing of the network.
        if (!chain.call().isCanceled()) notifier.notifyUnavailable()
        throw e
    }
}
