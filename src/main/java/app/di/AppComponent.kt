/*
 * Builds and holds the app's object graph: each field is a provider made from this component and
 * an index, and that same index picks the branch of ProviderFactory.get that constructs the
 * object, which reads its own inputs back through these fields. The component also feeds the
 * retained and service component builders. provideDao hands the database's cache DAO to several
 * bindings.
 */
package app.di

import R6.r_2
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import app.database.internal.CacheDao
import com.ixvelor.plants.core.database.AppDatabase

/** The application-wide component holding one provider per binding. */
class AppComponent(@JvmField val application: O1.n_2) : AppGraph, V5.c_2, V5.g_2, X5.a_2 {
    val self: AppComponent = this

    /**
     * Fields follow dependency order: each binding's inputs, as read in ProviderFactory, are
     * declared above it, e.g. okHttpClient (4) after tokenStore (7) and authRefreshApiService (8).
     * Kotlin initializes properties top to bottom, so a new field placed above one it reads could
     * see that field still null.
     */
    @JvmField val networkStatusNotifier: Y5.c_2<*> = A0.a_2.g(this, 5)

    @JvmField val serverUrlResolver: Y5.c_2<*> = A0.a_2.g(this, 6)

    @JvmField val tokenStore: Y5.c_2<*> = A0.a_2.g(this, 7)

    @JvmField val authRefreshOkHttpClient: Y5.c_2<*> = A0.a_2.g(this, 9)

    @JvmField val json: Y5.c_2<*> = A0.a_2.g(this, 10)

    @JvmField val authRefreshApiService: Y5.c_2<*> = A0.a_2.g(this, 8)

    @JvmField val okHttpClient: Y5.c_2<*> = A0.a_2.g(this, 4)

    @JvmField val retrofit: Y5.c_2<*> = A0.a_2.g(this, 3)

    @JvmField val apiService: Y5.c_2<*> = A0.a_2.g(this, 2)

    @JvmField val database: Y5.c_2<*> = A0.a_2.g(this, 11)

    @JvmField val guestCartStore: Y5.c_2<*> = A0.a_2.g(this, 12)

    @JvmField val cartRepository: Y5.c_2<*> = A0.a_2.g(this, 1)

    @JvmField val cartCountProvider: Y5.c_2<*> = A0.a_2.g(this, 0)

    @JvmField val loginPromptBus: Y5.c_2<*> = A0.a_2.g(this, 15)

    @JvmField val favoriteRepository: Y5.c_2<*> = A0.a_2.g(this, 14)

    @JvmField val favoriteCountProvider: Y5.c_2<*> = A0.a_2.g(this, 13)

    @JvmField val pushTokenRepository: Y5.c_2<*> = A0.a_2.g(this, 16)

    @JvmField val settingsRepository: Y5.c_2<*> = A0.a_2.g(this, 17)

    @JvmField val addressRepository: Y5.c_2<*> = A0.a_2.g(this, 18)

    @JvmField val adminRepository: Y5.c_2<*> = A0.a_2.g(this, 19)

    @JvmField val biometricAuthenticator: Y5.c_2<*> = A0.a_2.g(this, 20)

    @JvmField val authRepository: Y5.c_2<*> = A0.a_2.g(this, 21)

    /**
     * Indices 22 to 27 build PlantRepository, OrderRepository, ReviewRepository, ProblemReporter,
     * AppUpdateRepository and TripRepository, in field order.
     */
    @JvmField val plantSyncRepository: Y5.c_2<*> = A0.a_2.g(this, 22)

    @JvmField val plantSearchRepository: Y5.c_2<*> = A0.a_2.g(this, 23)

    @JvmField val userSessionStore: Y5.c_2<*> = A0.a_2.g(this, 24)

    @JvmField val photoRepository: Y5.c_2<*> = Y5.a_2.a(ProviderFactory(this, 25))

    @JvmField val reminderRepository: Y5.c_2<*> = Y5.a_2.a(ProviderFactory(this, 26))

    @JvmField val notificationRepository: Y5.c_2<*> = Y5.a_2.a(ProviderFactory(this, 27))

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponentBuilder(this)

    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilder(this)

    companion object {
        // Gets the database binding (index 11) and returns its cacheDao; branches 1, 12, 21 and 22
        // of ProviderFactory use this instead of a DAO field.
        @JvmStatic
        fun provideDao(component: AppComponent): CacheDao {
            val database = component.database.get() as AppDatabase
            val dao = database.cacheDao()
            r_2.u(dao)
            return dao
        }
    }
}
