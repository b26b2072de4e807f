/*
 * Builds one view model per call, picked by the index fixed at construction, and fetches every
 * dependency from AppComponent's providers at that moment. ViewModelComponent makes 29 of these,
 * one per index, and its getHiltViewModelMap hands them out under each view model's class name, so
 * the index, the case here and the map key must all agree. Nothing is cached in this class: each
 * get call constructs a new object and calls get on the needed providers again. Some view models
 * are made by a constructor call, others through BuiltByName.create with their class name as a
 * string.
 */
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
import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.favorites.FavoriteCountProvider;
import app.push.PushTokenRepository;
import app.settings.AppSettings;

import android.app.Application;

import com.ixvelor.plants.core.network.NetworkStatusNotifier;
import com.ixvelor.plants.core.network.NetworkStatusViewModel;
import com.ixvelor.plants.core.network.ServerUrlResolver;

public final class ProviderSwitchingFactory implements dagger.internal.Provider {

    /**
     * Source of every dependency. Several of its field names differ from the type they yield:
     * plantSearchRepository supplies the OrderRepository and userSessionStore the
     * ReviewRepository.
     */
    public final AppComponent component;
    /**
     * Only its lifecycleOwner, a SavedStateHandle, is read, and only in cases 14, 18, 19, 24 and
     * 27, whose view models take it as their first argument.
     */
    public final ViewModelComponent providers;
    /**
     * Must be 0 to 28, matching the key order in ViewModelMapModule; any other value makes get()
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
        // Every get call reruns the chosen case, so two calls return two distinct view models,
        // each with freshly fetched dependencies.
        final ViewModelComponent providers = this.providers;
        final AppComponent component = this.component;
        final int index = this.index;
        switch (index) {
            case 0:
                // Example: index 0 asks addressRepository for its object, casts it to
                // AddressRepository and returns a new AddressViewModel around it.
                return new app.address.AddressViewModel(
                        (AddressRepository) component.addressRepository.get());
            case 1:
                // Java evaluates arguments left to right, so the providers are asked in the listed
                // order: adminRepository, then biometricAuthenticator, then tokenStore. A result
                // of the wrong type throws ClassCastException at its cast, and the later providers
                // are not asked.
                return new app.trips.AdminViewModel(
                        (AdminRepository) component.adminRepository.get(),
                        (BiometricAuthenticator) component.biometricAuthenticator.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 2:
                // Cases that use BuiltByName.create pass the fully qualified class name as a
                // string, followed by the dependencies in the order given. That string must match
                // the map key in ViewModelComponent.
                return BuiltByName.create("app.trips.AdminStatsViewModel",
                        (AdminRepository) component.adminRepository.get());
            case 3: {
                AuthRepository authRepository = (AuthRepository) component.authRepository.get();
                // Kept as Object here and cast only in the constructor call, so a wrong type shows
                // up after tokenStore and the application have already been fetched.
                Object authenticator = component.biometricAuthenticator.get();
                SecureTokenStore tokenStore = (SecureTokenStore) component.tokenStore.get();
                // Reaches the Application from the context held by component.application. Cases 22
                // and 23 repeat the same lookup.
                Application app = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.application));
                // Throws NullPointerException if the lookup yields null, so the view model is
                // never built with a null application.
                Preconditions.checkNotNullFromProvides(app);
                return new app.auth.ui.AuthViewModel(authRepository, (app.auth.BiometricAuthenticator) authenticator, tokenStore, app);
            }
            case 4:
                // Example: index 4 yields CartViewModel from cartRepository and cartCountProvider.
                // ViewModelComponent's field userRepository holds this index and is stored under
                // "app.cart.CartViewModel".
                return new app.cart.CartViewModel(
                        (CartRepository) component.cartRepository.get(),
                        (CartCountHolder) component.cartCountProvider.get());
            case 5:
                // Cases 5, 12 and 28 ask the same five providers in the same order:
                // plantSyncRepository, cartRepository, favoriteRepository, cartCountProvider,
                // favoriteCountProvider.
                return BuiltByName.create("app.catalog.ProductCatalogViewModel",
                        (PlantRepository) component.plantSyncRepository.get(),
                        (CartRepository) component.cartRepository.get(),
                        (FavoriteRepository) component.favoriteRepository.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get());
            case 6:
                return BuiltByName.create("app.auth3.ChangePinViewModel",
                        (SecureTokenStore) component.tokenStore.get());
            case 7:
                // The OrderRepository comes from plantSearchRepository here and in cases 9, 14 and
                // 15. Seven providers are asked, in argument order.
                return new app.checkout.CheckoutViewModel(
                        (OrderRepository) component.plantSearchRepository.get(),
                        (AuthRepository) component.authRepository.get(),
                        (AddressRepository) component.addressRepository.get(),
                        (CartRepository) component.cartRepository.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (AppSettings) component.settingsRepository.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 8:
                return BuiltByName.create("app.settings2.DeleteAccountViewModel",
                        (AuthRepository) component.authRepository.get());
            case 9:
                return BuiltByName.create("app.settings2.DeliveryViewModel",
                        (OrderRepository) component.plantSearchRepository.get());
            case 10:
                // Unlike case 5, the favorites count comes before the cart count here, and
                // tokenStore comes last.
                return new app.favorites.FavoritesViewModel(
                        (FavoriteRepository) component.favoriteRepository.get(),
                        (CartRepository) component.cartRepository.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 11:
                return new app.auth.ui.RecoveryViewModel(
                        (AuthRepository) component.authRepository.get());
            case 12:
                return BuiltByName.create("app.home.HomeViewModel",
                        (PlantRepository) component.plantSyncRepository.get(),
                        (CartRepository) component.cartRepository.get(),
                        (FavoriteRepository) component.favoriteRepository.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get());
            case 13:
                return new NetworkStatusViewModel(
                        (NetworkStatusNotifier) component.networkStatusNotifier.get());
            case 14:
                // Cases 14, 19 and 27 take the ReviewRepository from userSessionStore. The
                // SavedStateHandle comes from the ViewModelComponent, not from AppComponent.
                return new app.orders.ReviewViewModel(
                        providers.lifecycleOwner,
                        (OrderRepository) component.plantSearchRepository.get(),
                        (ReviewRepository) component.userSessionStore.get());
            case 15:
                return new app.orders.OrdersViewModel(
                        (OrderRepository) component.plantSearchRepository.get());
            case 16:
                return BuiltByName.create("app.settings2.AuthViewModel",
                        (AuthRepository) component.authRepository.get());
            case 17:
                // The object from biometricAuthenticator is passed uncast, so its type is not
                // checked here.
                return BuiltByName.create("app.auth3.PinSetupViewModel",
                        (SecureTokenStore) component.tokenStore.get(),
                        component.biometricAuthenticator.get());
            case 18:
                // The count providers arrive as favoriteCountProvider then cartCountProvider, the
                // reverse of cases 5, 12 and 28.
                return new app.ui.characteristics.ProductDetailViewModel(
                        providers.lifecycleOwner,
                        (PlantRepository) component.plantSyncRepository.get(),
                        (CartRepository) component.cartRepository.get(),
                        (FavoriteRepository) component.favoriteRepository.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get(),
                        (CartCountHolder) component.cartCountProvider.get());
            case 19:
                return new app.reviews.ReviewsViewModel(
                        providers.lifecycleOwner,
                        (ReviewRepository) component.userSessionStore.get());
            case 20:
                return BuiltByName.create("app.profile.ProfileViewModel",
                        (AuthRepository) component.authRepository.get());
            case 21:
                return new app.profile.LoginViewModel(
                        (AuthRepository) component.authRepository.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 22: {
                AppSettings appSettings = (AppSettings) component.settingsRepository.get();
                SecureTokenStore tokenStore = (SecureTokenStore) component.tokenStore.get();
                Object authenticator = component.biometricAuthenticator.get();
                AuthRepository authRepository = (AuthRepository) component.authRepository.get();
                // Seven dependencies are fetched in this order before the call. The
                // ProblemReporter comes from photoRepository, and the authenticator stays an
                // uncast Object.
                ProblemReporter problemReporter = (ProblemReporter) component.photoRepository.get();
                PushTokenRepository pushTokenRepository = (PushTokenRepository) component.pushTokenRepository.get();
                Application app = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.application));
                Preconditions.checkNotNullFromProvides(app);
                return BuiltByName.create("app.settings2.SettingsViewModel", appSettings, tokenStore, authenticator, authRepository,
                        problemReporter, pushTokenRepository, app);
            }
            case 23: {
                SecureTokenStore tokenStore = (SecureTokenStore) component.tokenStore.get();
                ServerUrlResolver resolver = (ServerUrlResolver) component.serverUrlResolver.get();
                AppSettings appSettings = (AppSettings) component.settingsRepository.get();
                // The AppUpdateRepository comes from reminderRepository.
                AppUpdateRepository updateRepository = (AppUpdateRepository) component.reminderRepository.get();
                Application app = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.application));
                Preconditions.checkNotNullFromProvides(app);
                return BuiltByName.create("app.sales.SalesViewModel", tokenStore, resolver, appSettings, updateRepository, app);
            }
            case 24:
                // Cases 24 and 25 take the TripRepository from notificationRepository and the
                // AdminRepository from adminRepository.
                return new app.trips.TripDetailViewModel(
                        providers.lifecycleOwner,
                        (TripRepository) component.notificationRepository.get(),
                        (AdminRepository) component.adminRepository.get(),
                        (BiometricAuthenticator) component.biometricAuthenticator.get(),
                        (SecureTokenStore) component.tokenStore.get());
            case 25:
                return new app.trips.TripsViewModel(
                        (TripRepository) component.notificationRepository.get(),
                        (AdminRepository) component.adminRepository.get());
            case 26:
                // Takes tokenStore, biometricAuthenticator and authRepository in that order. Case
                // 1 uses the same token store and authenticator providers.
                return new app.auth3.UnlockViewModel(
                        (SecureTokenStore) component.tokenStore.get(),
                        (BiometricAuthenticator) component.biometricAuthenticator.get(),
                        (AuthRepository) component.authRepository.get());
            case 27:
                return new app.reviews.WriteReviewViewModel(
                        providers.lifecycleOwner,
                        (ReviewRepository) component.userSessionStore.get(),
                        (PlantRepository) component.plantSyncRepository.get());
            case 28:
                return new search.SearchViewModel(
                        (PlantRepository) component.plantSyncRepository.get(),
                        (CartRepository) component.cartRepository.get(),
                        (FavoriteRepository) component.favoriteRepository.get(),
                        (CartCountHolder) component.cartCountProvider.get(),
                        (FavoriteCountProvider) component.favoriteCountProvider.get());
            default:
                // Only reachable with an index outside 0 to 28.
                throw new AssertionError(index);
        }
    }
}
