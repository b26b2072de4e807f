/*
 * Property initializers and the init block run in declaration order. The test keystore is
 * therefore installed and ixvelor.apiBaseUrl set after the server starts but before
 * SecureTokenStore and the OkHttp clients are built, which read them. One object then serves a
 * test with the token store, the Retrofit API, the database, the guest cart and the auth
 * repository. close() stops the server, closes the database and clears the property.
 */
package testhost

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import app.auth2.AuthRepository
import app.cart.GuestCartStore
import app.database.openAppDatabase
import app.push.PushTokenRepository
import com.ixvelor.plants.core.network.AuthInterceptor
import com.ixvelor.plants.core.network.DynamicBaseUrlInterceptor
import com.ixvelor.plants.core.network.NetworkErrorInterceptor
import com.ixvelor.plants.core.network.NetworkModule
import com.ixvelor.plants.core.network.NetworkStatusNotifier
import com.ixvelor.plants.core.network.ServerUrlResolver
import com.ixvelor.plants.core.network.TokenAuthenticator
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import stubs.server.StubServer

/** The app's network stack and storage, joined as app/di joins them, against stubs/server. */
class Backend : AutoCloseable {
    val server: StubServer = StubServer.start()
    val context: Context = ApplicationProvider.getApplicationContext()

    init {
        TestKeyStore.install()
        System.setProperty("ixvelor.apiBaseUrl", server.apiUrl)
    }

    val tokens = SecureTokenStore(context)
    val json = NetworkModule.provideJson()
    val notifier = NetworkStatusNotifier()
    private val errors = NetworkErrorInterceptor(notifier)
    private val baseUrl = DynamicBaseUrlInterceptor(ServerUrlResolver())
    /**
     * The refresh client is built only from the error and base-URL interceptors. The main client's
     * TokenAuthenticator reaches the refresh API through a Provider.
     */
    private val refreshApi = NetworkModule.provideAuthRefreshApiService(NetworkModule.provideAuthRefreshOkHttpClient(errors, baseUrl), json)
    val api = NetworkModule.provideApiService(NetworkModule.provideRetrofit(
        NetworkModule.provideOkHttpClient(errors, baseUrl, AuthInterceptor(tokens), TokenAuthenticator(tokens, Provider { refreshApi })), json))
    val db = openAppDatabase(context)
    val guestCart = GuestCartStore(db.cacheDao(), json)
    val auth = AuthRepository(api, tokens, PushTokenRepository(api), db.cacheDao(), db.favoriteDaoHolder(), json)

    /**
     * Blocks until sign-in ends and rethrows its failure.
     */
    fun signIn(email: String, password: String) = runBlocking { auth.login(email, password).getOrThrow() }

    override fun close() {
        server.stop()
        db.close()
        System.clearProperty("ixvelor.apiBaseUrl")
    }
}
