/*
 * Builds each app binding on demand: get() picks a constructor or network-module factory by index
 * and fills its arguments by calling get() on the component's fields, so one request can pull a
 * chain of bindings. For example, index 1 (CartRepository) asks for apiService (2), which needs
 * retrofit (3), which needs okHttpClient (4) and json (10). Each call here builds a new object.
 */
package app.di

import R6.E_2
import R6.r_2
import app.auth.SecureTokenStore
import app.auth2.AddressRepository
import app.auth2.AdminRepository
import app.auth2.AuthRepository
import app.auth2.CartRepository
import app.auth2.FavoriteRepository
import app.auth2.AppUpdateRepository
import app.auth2.OrderRepository
import app.auth2.PlantRepository
import app.auth2.ProblemReporter
import app.auth2.ReviewRepository
import app.auth2.TripRepository
import O1.a
import i2.a
import i2.b
import app.cart.CartCountHolder
import app.cart.GuestCartStore
import app.database.internal.Migrations
import app.favorites.FavoriteCountProvider
import app.bridge.LoginPromptBus
import app.push.PushTokenRepository
import app.settings.AppSettings
import com.ixvelor.plants.core.database.AppDatabase
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.AuthInterceptor
import com.ixvelor.plants.core.network.DynamicBaseUrlInterceptor
import com.ixvelor.plants.core.network.NetworkErrorInterceptor
import com.ixvelor.plants.core.network.NetworkModule_ProvideApiServiceFactory
import com.ixvelor.plants.core.network.NetworkModule_ProvideAuthRefreshApiServiceFactory
import com.ixvelor.plants.core.network.NetworkModule_ProvideAuthRefreshOkHttpClientFactory
import com.ixvelor.plants.core.network.NetworkModule_ProvideJsonFactory
import com.ixvelor.plants.core.network.NetworkModule_ProvideOkHttpClientFactory
import com.ixvelor.plants.core.network.NetworkModule_ProvideRetrofitFactory
import com.ixvelor.plants.core.network.NetworkStatusNotifier
import com.ixvelor.plants.core.network.ServerUrlResolver
import com.ixvelor.plants.core.network.TokenAuthenticator
import h7.P_2

/** Creates the binding with the given [index] of [component]. */
class ProviderFactory(
    val component: AppComponent,
    val index: Int,
) : Y5.c_2<Any> {
    /**
     * Valid indices are 0 to 27; any other throws AssertionError carrying the index. Each cast
     * assumes the field returns the type named here, so changing a binding's type means updating
     * every branch that reads it.
     */
    override fun get(): Any = when (index) {
        0 -> CartCountHolder(component.cartRepository.get() as CartRepository)
        // The cache DAO comes through provideDao, which forces the database binding (11); the
        // guest cart store (12) is shared with PlantRepository (22).
        1 -> CartRepository(
            component.apiService.get() as ApiService,
            AppComponent.provideDao(component),
            component.json.get() as O6.c_2,
            component.tokenStore.get() as SecureTokenStore,
            component.guestCartStore.get() as GuestCartStore,
        )
        2 -> NetworkModule_ProvideApiServiceFactory.provideApiService(component.retrofit.get() as P_2)
        3 -> NetworkModule_ProvideRetrofitFactory.provideRetrofit(
            component.okHttpClient.get() as E_2,
            component.json.get() as O6.c_2,
        )
        // The main client gets error, base-url and auth interceptors plus a TokenAuthenticator,
        // which receives the authRefreshApiService provider itself rather than its value, so
        // building this client does not build the refresh service (8) or its client (9) until the
        // authenticator calls get. One token store binding feeds both AuthInterceptor and the
        // authenticator.
        4 -> NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(
            NetworkErrorInterceptor(component.networkStatusNotifier.get() as NetworkStatusNotifier),
            DynamicBaseUrlInterceptor(component.serverUrlResolver.get() as ServerUrlResolver),
            AuthInterceptor(component.tokenStore.get() as SecureTokenStore),
            @Suppress("UNCHECKED_CAST")
            TokenAuthenticator(component.tokenStore.get() as SecureTokenStore, component.authRefreshApiService as Y5.c_2<ApiService>),
        )
        5 -> NetworkStatusNotifier()
        6 -> ServerUrlResolver()
        // The token store, settings, biometric authenticator and several repositories take the
        // context from the application's a property.
        7 -> {
            val context = component.application.a
            r_2.u(context)
            SecureTokenStore(context)
        }
        8 -> NetworkModule_ProvideAuthRefreshApiServiceFactory.provideAuthRefreshApiService(
            component.authRefreshOkHttpClient.get() as E_2,
            component.json.get() as O6.c_2,
        )
        // The refresh client carries only the error and base-url interceptors, with no
        // AuthInterceptor or TokenAuthenticator.
        9 -> NetworkModule_ProvideAuthRefreshOkHttpClientFactory.provideAuthRefreshOkHttpClient(
            NetworkErrorInterceptor(component.networkStatusNotifier.get() as NetworkStatusNotifier),
            DynamicBaseUrlInterceptor(component.serverUrlResolver.get() as ServerUrlResolver),
        )
        // One JSON instance source serves retrofit (3), the refresh service (8) and the cart,
        // guest cart, auth and plant repositories.
        10 -> NetworkModule_ProvideJsonFactory.provideJson()
        // The database is created under the name "app_database" with both migrations passed to
        // builder.a before builder.b() yields the AppDatabase; DAOs come from it through
        // provideDao and in branches 14, 21 and 22.
        11 -> {
            val context = component.application.a
            r_2.u(context)
            val builder = i2.d_2.a(context, AppDatabase::class.java, "app_database")
            builder.a(Migrations.MIGRATION_1_2, Migrations.MIGRATION_2_3)
            builder.b() as AppDatabase
        }
        12 -> GuestCartStore(AppComponent.provideDao(component), component.json.get() as O6.c_2)
        13 -> FavoriteCountProvider(component.favoriteRepository.get() as FavoriteRepository)
        // The favorites DAO is taken straight from the database binding, and the repository also
        // receives the login prompt bus (15).
        14 -> {
            val service = component.apiService.get() as ApiService
            val database = component.database.get() as AppDatabase
            val favoriteDao = database.favoriteDaoHolder()
            r_2.u(favoriteDao)
            FavoriteRepository(
                service,
                favoriteDao,
                component.tokenStore.get() as SecureTokenStore,
                component.loginPromptBus.get() as LoginPromptBus,
            )
        }
        15 -> LoginPromptBus()
        16 -> PushTokenRepository(component.apiService.get() as ApiService)
        17 -> {
            val context = component.application.a
            r_2.u(context)
            AppSettings(context)
        }
        18 -> AddressRepository(component.apiService.get() as ApiService)
        19 -> {
            val service = component.apiService.get() as ApiService
            val context = component.application.a
            r_2.u(context)
            AdminRepository(service, context)
        }
        20 -> {
            val context = component.application.a
            r_2.u(context)
            app.auth.BiometricAuthenticator(context, component.tokenStore.get() as SecureTokenStore)
        }
        // The auth repository needs the most inputs: API service, token store, push token
        // repository (16), cache DAO, favorites DAO and JSON, so a first request for it can build
        // most of the network and database graph.
        21 -> {
            val service = component.apiService.get() as ApiService
            val tokenStore = component.tokenStore.get() as SecureTokenStore
            val pushTokenRepository = component.pushTokenRepository.get() as PushTokenRepository
            val cacheDao = AppComponent.provideDao(component)
            val database = component.database.get() as AppDatabase
            val favoriteDao = database.favoriteDaoHolder()
            r_2.u(favoriteDao)
            AuthRepository(service, tokenStore, pushTokenRepository, cacheDao, favoriteDao, component.json.get() as O6.c_2)
        }
        // The product DAO and cache DAO both come from the one database binding.
        22 -> {
            val service = component.apiService.get() as ApiService
            val database = component.database.get() as AppDatabase
            val productDao = database.productDao()
            r_2.u(productDao)
            PlantRepository(
                service,
                productDao,
                AppComponent.provideDao(component),
                component.json.get() as O6.c_2,
                component.tokenStore.get() as SecureTokenStore,
                component.guestCartStore.get() as GuestCartStore,
            )
        }
        23 -> OrderRepository(component.apiService.get() as ApiService)
        24 -> {
            val service = component.apiService.get() as ApiService
            val context = component.application.a
            r_2.u(context)
            ReviewRepository(service, context)
        }
        25 -> ProblemReporter(component.apiService.get() as ApiService)
        26 -> AppUpdateRepository(component.apiService.get() as ApiService)
        27 -> {
            val service = component.apiService.get() as ApiService
            val context = component.application.a
            r_2.u(context)
            TripRepository(service, context)
        }
        else -> throw AssertionError(index)
    }
}
