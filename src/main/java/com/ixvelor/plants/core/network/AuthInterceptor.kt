/*
 * OkHttp interceptor that reads the stored access token and, when one exists, adds it to each
 * outgoing request as a Bearer Authorization header.
 */
package com.ixvelor.plants.core.network

import app.auth.SecureTokenStore
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthInterceptor(private val tokenManager: SecureTokenStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val token = tokenManager.prefs.getString("access_token", null)
        val originalRequest = realChain.request()
        // With no saved token, the request proceeds unchanged.
        if (token == null) {
            return realChain.proceed(originalRequest)
        }
        // header() replaces any Authorization value already on the request.
        val newRequest = originalRequest.newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return realChain.proceed(newRequest)
    }
}
