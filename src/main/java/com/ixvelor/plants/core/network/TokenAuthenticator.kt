/*
 * Answers 401 responses from OkHttp by getting a new access token and retrying the request with
 * it, or by retrying without credentials. The work runs inside one lock, so parallel 401s wait
 * while a single refresh happens, and then reuse the token it stored. The refresh call goes
 * through a separately injected ApiService and blocks the calling thread. Returning null tells
 * OkHttp to stop and hand the 401 back to the caller.
 */
package com.ixvelor.plants.core.network

import app.auth.SecureTokenStore
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Automatically refreshes an expired access token when a protected request returns 401.
 */
@Singleton
class TokenAuthenticator @Inject constructor(
  private val tokenManager: SecureTokenStore,
  @AuthRefreshApi private val authRefreshApiServiceProvider: Provider<ApiService>,
) : Authenticator {

  private val refreshLock = Any()

  override fun authenticate(route: Route?, response: Response): Request? {
    // Other codes, such as 407, are not retried.
    if (response.code != 401) return null

    val requestToken = response.request.header("Authorization")?.removePrefix("Bearer ")

    synchronized(refreshLock) {
      // Another request already refreshed the token: retry with the new one
      val currentToken = tokenManager.prefs.getString("access_token", null)
      // A stored token that differs from the one this request sent means a refresh already
      // finished while this thread waited.
      if (requestToken != null && currentToken != null && currentToken != requestToken) {
        return response.request.newBuilder()
          .header("Authorization", "Bearer $currentToken")
          .build()
      }

      // Without a refresh token, retry once without credentials; a request that already had none
      // gets null, which ends the retry loop.
      val refreshToken = tokenManager.prefs.getString("refresh_token", null) ?: run {
        return if (response.request.headers["Authorization"] != null) {
          response.request.newBuilder().also {
            it.removeHeader("Authorization")
          }.build()
        } else null
      }

      // This blocks the OkHttp thread while the lock is held.
      return runBlocking {
        try {
          val refreshResponse = authRefreshApiServiceProvider.get()
            .refreshToken(TokenRefreshRequest(refreshToken))

          if (refreshResponse.isSuccessful) {
            // An empty body gives up and leaves the stored tokens as they are.
            val body = refreshResponse.body() ?: return@runBlocking null
            // A reply with no new refresh token keeps the old one.
            tokenManager.saveTokens(body.access, body.refresh ?: refreshToken)
            response.request.newBuilder()
              .header("Authorization", "Bearer ${body.access}")
              .build()
          } else {
            tokenManager.clearTokens()
            response.request.newBuilder().also {
              it.removeHeader("Authorization")
            }.build()
          }
        } catch (e: Exception) {
          // A failure to reach the server keeps the stored tokens and gives up on this request.
          null
        }
      }
    }
  }
}
