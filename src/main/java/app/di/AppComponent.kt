package app.di

import R6.r_2
import app.database.internal.CacheDao
import com.ixvelor.plants.core.database.AppDatabase

/** The application-wide component holding one provider per binding. */
class AppComponent(val application: O1.n_2) : AppGraph, V5.c_2, V5.g_2, X5.a_2 {
    val self: AppComponent = this

    /**
     * Each field is declared after every field its ProviderFactory branch reads. For example,
     * tokenStore (7) comes before okHttpClient (4), and authRefreshApiService (8) comes after its
     * client (9) and json (10).
     */
    val networkStatusNotifier: Y5.c_2<*> = A0.a_2.g(this, 5)

    val serverUrlResolver: Y5.c_2<*> = A0.a_2.g(this, 6)

    val tokenStore: Y5.c_2<*> = A0.a_2.g(this, 7)

    val authRefreshOkHttpClient: Y5.c_2<*> = A0.a_2.g(this, 9)

    val json: Y5.c_2<*> = A0.a_2.g(this, 10)

    val authRefreshApiService: Y5.c_2<*> = A0.a_2.g(this, 8)

    val okHttpClient: Y5.c_2<*> = A0.a_2.g(this, 4)

    val retrofit: Y5.c_2<*> = A0.a_2.g(this, 3)

    val apiService: Y5.c_2<*> = A0.a_2.g(this, 2)

    val database: Y5.c_2<*> = A0.a_2.g(this, 11)

    val guestCartStore: Y5.c_2<*> = A0.a_2.g(this, 12)

    val cartRepository: Y5.c_2<*> = A0.a_2.g(this, 1)

    val cartCountProvider: Y5.c_2<*> = A0.a_2.g(this, 0)

    val loginPromptBus: Y5.c_2<*> = A0.a_2.g(this, 15)

    val favoriteRepository: Y5.c_2<*> = A0.a_2.g(this, 14)

    val favoriteCountProvider: Y5.c_2<*> = A0.a_2.g(this, 13)

    val pushTokenRepository: Y5.c_2<*> = A0.a_2.g(this, 16)

    val settingsRepository: Y5.c_2<*> = A0.a_2.g(this, 17)

    val addressRepository: Y5.c_2<*> = A0.a_2.g(this, 18)

    val adminRepository: Y5.c_2<*> = A0.a_2.g(this, 19)

    val biometricAuthenticator: Y5.c_2<*> = A0.a_2.g(this, 20)

    val authRepository: Y5.c_2<*> = A0.a_2.g(this, 21)

    val plantSyncRepository: Y5.c_2<*> = A0.a_2.g(this, 22)

    val plantSearchRepository: Y5.c_2<*> = A0.a_2.g(this, 23)

    val userSessionStore: Y5.c_2<*> = A0.a_2.g(this, 24)

    /**
     * These three wrap ProviderFactory through Y5.a_2.a, not A0.a_2.g like the fields above.
     */
    val photoRepository: Y5.c_2<*> = Y5.a_2.a(ProviderFactory(this, 25))

    val reminderRepository: Y5.c_2<*> = Y5.a_2.a(ProviderFactory(this, 26))

    val notificationRepository: Y5.c_2<*> = Y5.a_2.a(ProviderFactory(this, 27))

    companion object {
        @JvmStatic
        fun provideDao(component: AppComponent): CacheDao {
            val database = component.database.get() as AppDatabase
            val dao = database.cacheDao()
            r_2.u(dao)
            return dao
        }
    }
}
