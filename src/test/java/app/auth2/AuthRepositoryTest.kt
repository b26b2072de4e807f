package app.auth2

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        val user = auth.confirmRegister(email, backend.server.lastCode(email)!!).getOrThrow()
        assertEquals(email, user.email)
        assertTrue(backend.tokens.hasAccessToken())

        backend.server.expireAccessTokens()
        // The 401 makes TokenAuthenticator refresh, so the call still succeeds.
        assertEquals(email, auth.fetchProfile().getOrThrow().email)
    }

    @Test
    fun failuresCarryTheServerMessageOrTheStatusText() = runBlocking {
        val wrong = auth.login("maria@example.com", "wrong-password")
        assertEquals("Неверный email или пароль", wrong.exceptionOrNull()!!.message)
        assertFalse(backend.tokens.hasAccessToken())

        val taken = auth.register("maria@example.com", "maria2", "Sunflower42", "Sunflower42", true, true, false)
        val message = taken.exceptionOrNull()!!.message!!
        assertTrue(message, message.isNotBlank() && message != "Неверные данные")
        assertEquals("Неверные данные", AuthRepository.httpErrorMessage(400))
        assertEquals("Bad code", AuthRepository.extractErrorMessage("""{"detail": "Bad code"}"""))
    }

    @Test
    fun loginThenLogoutClearsTheSession() = runBlocking {
        assertEquals("maria@example.com", backend.signIn("maria@example.com", "plants2024").email)
        auth.logout()
        assertFalse(backend.tokens.hasAccessToken())
    }
}
