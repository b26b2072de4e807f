package app.di;

import app.auth.BiometricAuthenticator;
import app.auth.SecureTokenStore;
import app.auth2.AddressRepository;
import app.auth2.AdminRepository;
import app.auth2.AppUpdateRepository;
import app.auth2.AuthRepository;
import app.auth2.CartRepository;
import app.auth2.FavoriteRepository;
import app.auth2.OrderRepository;
import app.auth2.PlantRepository;
import app.auth2.ProblemReporter;
import app.auth2.ReviewRepository;
import app.auth2.TripRepository;
import app.cart.CartCountHolder;
import app.catalog.ui.CheckoutUtils;
import app.catalog.ui.ShopUtils;
import app.favorites.FavoriteCountProvider;
import app.push.PushTokenRepository;
import app.settings.AppSettings;

import android.app.Application;

import com.ixvelor.plants.core.network.NetworkStatusNotifier;
import com.ixvelor.plants.core.network.NetworkStatusViewModel;
import com.ixvelor.plants.core.network.ServerUrlResolver;

/**
 * One instance per view model; get() builds a new view model for index on every call from the app
 * component's providers.
 */
public final class ProviderSwitchingFactory implements Y5.c_2 {

    public final AppComponent component;
    public final ViewModelComponent providers;
    /**
     * Must be 0 to 27, matching the key order in ViewModelMapModule; any other value makes get()
     * throw AssertionError.
     */
    public final int index;

    public ProviderSwitchingFactory(AppComponent component, ViewModelComponent providers, int index) {
        this.component = component;
        this.providers = providers;
        this.index = index;
    }

    @Override
    public final Object get() {
        final ViewModelComponent providers = this.providers;
        final AppComponent component = this.component;
        final int index = this.index;
        // Each cast checks a provider's result; a binding of the wrong type fails with
        // ClassCastException here, not at startup.
        switch (index) {
            case 0:
                // The cast, not the field name, gives the type: plantRepository yields an
                // AddressRepository.
                return new a5.m_2(
                        (AddressRepository) component.plantRepository.get());
            case 1:
                return new app.trips.L_2(
                        (AdminRepository) component.plantDetailRepository.get(),
                        (BiometricAuthenticator) component.plantCacheStore.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 2:
                return new app.trips.X_2(
                        (AdminRepository) component.plantDetailRepository.get());
            // The locals fix the order of the provider calls; all run before the Application
            // lookup.
            case 3: {
                AuthRepository authRepository = (AuthRepository) component.plantSyncRepository.get();
                BiometricAuthenticator authenticator = (BiometricAuthenticator) component.plantCacheStore.get();
                SecureTokenStore tokenStore = (SecureTokenStore) component.tokenStore.get();
                // Application is looked up again on each get() and checked before it reaches the
                // constructor.
                Application app = CheckoutUtils.findApplication(component.application.a);
                ShopUtils.checkProvidesNotNull(app);
                return new c5.k_2(authRepository, authenticator, tokenStore, app);
            }
            case 4:
                return new d5.g_2(
                        (CartRepository) component.repository.get(),
                        (CartCountHolder) component.cartCountProvider.get());
            case 5:
                return new e5.z_2(
                        (PlantRepository) component.plantSearchRepository.get(),
                        (CartRepository) component.repository.get(),
                        (FavoriteRepository) component.productRepository.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get());
            case 6:
                return new n5.d_2(
                        (SecureTokenStore) component.tokenStore.get());
            case 7:
                return new f5.t_2(
                        (OrderRepository) component.plantListRepository.get(),
                        (AuthRepository) component.plantSyncRepository.get(),
                        (AddressRepository) component.plantRepository.get(),
                        (CartRepository) component.repository.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (AppSettings) component.settingsRepository.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 8:
                return new o5.y_2(
                        (AuthRepository) component.plantSyncRepository.get());
            case 9:
                return new o5.D_2(
                        (OrderRepository) component.plantListRepository.get());
            case 10:
                // Argument order differs from cases 5 and 12: the favourite count comes before the
                // cart count.
                return new g5.h_2(
                        (FavoriteRepository) component.productRepository.get(),
                        (CartRepository) component.repository.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 11:
                return new c5.x_2(
                        (AuthRepository) component.plantSyncRepository.get());
            case 12:
                return new h5.n_2(
                        (PlantRepository) component.plantSearchRepository.get(),
                        (CartRepository) component.repository.get(),
                        (FavoriteRepository) component.productRepository.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get());
            // The only view model here that is named outside the numbered packages.
            case 13:
                return new NetworkStatusViewModel(
                        (NetworkStatusNotifier) component.networkStatusNotifier.get());
            case 14:
                // Indices 14, 18, 19, 24 and 27 are the only ones that receive the lifecycle
                // owner, shared by every view model of this component.
                return new i5.k_2(
                        providers.lifecycleOwner,
                        (OrderRepository) component.plantListRepository.get(),
                        (ReviewRepository) component.userSessionStore.get());
            case 15:
                return new i5.n_2(
                        (OrderRepository) component.plantListRepository.get());
            case 16:
                return new app.settings2.S(
                        (AuthRepository) component.plantSyncRepository.get());
            case 17:
                return new n5.q_2(
                        (SecureTokenStore) component.tokenStore.get(),
                        (BiometricAuthenticator) component.plantCacheStore.get());
            case 18:
                // The favourite count also comes before the cart count here, unlike cases 5 and
                // 12.
                return new j5.r_2(
                        providers.lifecycleOwner,
                        (PlantRepository) component.plantSearchRepository.get(),
                        (CartRepository) component.repository.get(),
                        (FavoriteRepository) component.productRepository.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get(),
                        (CartCountHolder) component.cartCountProvider.get());
            case 19:
                return new l5.m_2(
                        providers.lifecycleOwner,
                        (ReviewRepository) component.userSessionStore.get());
            case 20:
                return new k5.j_2(
                        (AuthRepository) component.plantSyncRepository.get());
            case 21:
                return new k5.p_2(
                        (AuthRepository) component.plantSyncRepository.get(),
                        (SecureTokenStore) component.tokenStore.get());
            // Six providers are called in declaration order before the Application lookup and null
            // check.
            case 22: {
                AppSettings appSettings = (AppSettings) component.settingsRepository.get();
                SecureTokenStore tokenStore = (SecureTokenStore) component.tokenStore.get();
                BiometricAuthenticator authenticator = (BiometricAuthenticator) component.plantCacheStore.get();
                AuthRepository authRepository = (AuthRepository) component.plantSyncRepository.get();
                ProblemReporter problemReporter = (ProblemReporter) component.photoRepository.get();
                PushTokenRepository pushTokenRepository = (PushTokenRepository) component.pushTokenRepository.get();
                Application app = CheckoutUtils.findApplication(component.application.a);
                ShopUtils.checkProvidesNotNull(app);
                return new o5.m0_2(appSettings, tokenStore, authenticator, authRepository,
                        problemReporter, pushTokenRepository, app);
            }
            case 23: {
                SecureTokenStore tokenStore = (SecureTokenStore) component.tokenStore.get();
                ServerUrlResolver resolver = (ServerUrlResolver) component.serverUrlResolver.get();
                AppSettings appSettings = (AppSettings) component.settingsRepository.get();
                AppUpdateRepository updateRepository = (AppUpdateRepository) component.reminderRepository.get();
                Application app = CheckoutUtils.findApplication(component.application.a);
                ShopUtils.checkProvidesNotNull(app);
                return new p5.l(tokenStore, resolver, appSettings, updateRepository, app);
            }
            case 24:
                return new app.trips.Z0_2(
                        providers.lifecycleOwner,
                        (TripRepository) component.notificationRepository.get(),
                        (AdminRepository) component.plantDetailRepository.get(),
                        (BiometricAuthenticator) component.plantCacheStore.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 25:
                return new b5.g1_2(
                        (TripRepository) component.notificationRepository.get(),
                        (AdminRepository) component.plantDetailRepository.get());
            case 26:
                return new n5.y_2(
                        (SecureTokenStore) component.tokenStore.get(),
                        (BiometricAuthenticator) component.plantCacheStore.get(),
                        (AuthRepository) component.plantSyncRepository.get());
            case 27:
                return new l5.r_2(
                        providers.lifecycleOwner,
                        (ReviewRepository) component.userSessionStore.get(),
                        (PlantRepository) component.plantSearchRepository.get());
            default:
                // Only reachable with an index outside 0 to 27.
                throw new AssertionError(index);
        }
    }
}
