/*
 * Exercises AuthRepository against the test Backend. It covers registration confirmed with the
 * code the server recorded, and login failures whose message comes from the server body or from a
 * fixed text for the status. It also covers logout and token refresh. The refresh tests rely on
 * TokenAuthenticator, which gets its refresh API through a Provider; the last test builds that API
 * from NetworkModule's own factory methods.
 */
package app.auth2

import android.app.Application
import com.ixvelor.plants.core.network.DynamicBaseUrlInterceptor
import com.ixvelor.plants.core.network.NetworkErrorInterceptor
import com.ixvelor.plants.core.network.NetworkModule
import com.ixvelor.plants.core.network.NetworkStatusNotifier
import com.ixvelor.plants.core.network.ServerUrlResolver
import com.ixvelor.plants.core.network.TokenAuthenticator
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {
    private val backend = Backend()
    private val auth = backend.auth

    @After
    fun close() = backend.close()

    @Test
    fun registerConfirmThenRefreshAfterExpiry() = runBlocking {
        val email = "new.gardener@example.com"
        auth.register(email, "anna", "Sunflower42", "Sunflower42", true, true, false).getOrThrow()
        // The code is recorded only once register has succeeded, hence the getOrThrow before it.
        val user = auth.confirmRegister(email, backend.server.lastCode(email)!!).getOrThrow()
        assertEquals(email, user.email)
        // Confirming the code signs the user in, so an access token is stored.
        assertTrue(backend.tokens.hasAccessToken())

        backend.server.expireAccessTokens()
        // The 401 makes TokenAuthenticator refresh, so the call still succeeds.
        assertEquals(email, auth.fetchProfile().getOrThrow().email)
    }

    @Test
    fun failuresCarryTheServerMessageOrTheStatusText() = runBlocking {
        val wrong = auth.login("maria@example.com", "wrong-password")
        assertEquals("Неверный email или пароль", wrong.exceptionOrNull()!!.message)
        // A failed login must not leave a token behind.
        assertFalse(backend.tokens.hasAccessToken())

        // The email already belongs to an account, so the server rejects the registration.
        val taken = auth.register("maria@example.com", "maria2", "Sunflower42", "Sunflower42", true, true, false)
        val message = taken.exceptionOrNull()!!.message!!
        // The message must be the server's own, not the generic text that httpErrorMessage gives
        // for status 400, which the next line pins down.
        assertTrue(message, message.isNotBlank() && message != "Неверные данные")
        assertEquals("Неверные данные", AuthRepository.httpErrorMessage(400))
        // A JSON body with a detail field yields that field's text.
        assertEquals("Bad code", AuthRepository.extractErrorMessage("""{"detail": "Bad code"}"""))
    }

    @Test
    fun loginThenLogoutClearsTheSession() = runBlocking {
        assertEquals("maria@example.com", backend.signIn("maria@example.com", "plants2024").email)
        auth.logout()
        assertFalse(backend.tokens.hasAccessToken())
    }

    @Test
    fun aRefreshThatCannotReachTheServerKeepsTheSession() {
        backend.signIn("maria@example.com", "plants2024")
        // The access token as stored, read through the decrypting preferences.
        val token = backend.tokens.prefs.getString("access_token", null)
        val refreshApi = NetworkModule.provideAuthRefreshApiService(NetworkModule.provideAuthRefreshOkHttpClient(
            NetworkErrorInterceptor(NetworkStatusNotifier()), DynamicBaseUrlInterceptor(ServerUrlResolver())), backend.json)
        // The request carries that token as its bearer header, as a call made with the current
        // session would.
        val request = Request.Builder().url(backend.server.apiUrl).header("Authorization", "Bearer $token").build()
        // The 401 response is built by hand, so no network round trip is made for the original
        // request.
        val unauthorized = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // Stopping the server leaves the refresh call nothing to reach.
        backend.server.stop()
        // No new request is made, and the stored tokens stay for the next try.
        assertNull(TokenAuthenticator(backend.tokens, Provider { refreshApi }).authenticate(null, unauthorized))
        assertTrue(backend.tokens.hasAccessToken())
    }
}
