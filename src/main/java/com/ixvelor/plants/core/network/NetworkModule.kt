/*
 * Assembles the networking stack from parts the caller wires together: a Json setup, two OkHttp
 * clients, a Retrofit over whichever client is given, and the ApiService proxy built from that
 * Retrofit. The main client adds the network-error, base-URL and auth interceptors and answers
 * auth challenges through the token authenticator. The refresh client keeps only the first two
 * interceptors.
 */
package com.ixvelor.plants.core.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Сетевой слой: Json, два OkHttp-клиента (основной и для обновления токена), Retrofit и ApiService.
 * The Retrofit base only fixes the /api/ path: DynamicBaseUrlInterceptor sets scheme, host and port.
 */
object NetworkModule {

    private const val BASE_URL = "https://backend.example/api/"

    /**
     * Unknown response fields are skipped, and a null or unknown value for a non-null field with a
     * default falls back to that default; defaults are still encoded, while null fields are left
     * out of request bodies.
     */
    fun provideJson(): Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        encodeDefaults = true
        explicitNulls = false
    }

    /**
     * Interceptors run in the order added, so the network-error one wraps the URL rewrite and the
     * auth step and sees any IOException they or the call raise.
     */
    fun provideOkHttpClient(
        networkErrorInterceptor: NetworkErrorInterceptor,
        dynamicBaseUrlInterceptor: DynamicBaseUrlInterceptor,
        authInterceptor: AuthInterceptor,
        tokenAuthenticator: TokenAuthenticator,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(networkErrorInterceptor)
        .addInterceptor(dynamicBaseUrlInterceptor)
        .addInterceptor(authInterceptor)
        .authenticator(tokenAuthenticator)
        .build()

    /** Без AuthInterceptor и TokenAuthenticator, чтобы обновление токена не зацикливалось. */
    fun provideAuthRefreshOkHttpClient(
        networkErrorInterceptor: NetworkErrorInterceptor,
        dynamicBaseUrlInterceptor: DynamicBaseUrlInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(networkErrorInterceptor)
        .addInterceptor(dynamicBaseUrlInterceptor)
        .build()

    fun provideRetrofit(okHttpClient: OkHttpClient, json: Json): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    /**
     * Same Retrofit setup as the main service, differing only in the client it is given.
     */
    fun provideAuthRefreshApiService(okHttpClient: OkHttpClient, json: Json): ApiService =
        provideApiService(provideRetrofit(okHttpClient, json))
}
