/*
 * Holds lazily created network objects. Each provider runs on the first .value access, so config
 * must be loaded before then or the provider throws.
 */
package ru.rustore.sdk.pushclient.di

import com.vk.push.core.network.http.BaseHttpHeadersHolder
import com.vk.push.core.network.http.HttpClient

object NetworkModule {

    val headersHolder: Lazy<BaseHttpHeadersHolder> = lazy(HttpHeadersProvider)

    val httpClient: Lazy<HttpClient> = lazy(HttpClientProvider)

    // Client whose requests are sent as form-urlencoded bodies.
    val formHttpClient: Lazy<HttpClient> = lazy(FormHttpClientProvider)
}
