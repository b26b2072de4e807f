/*
 * Activity component that feeds Hilt's default view model factory. getHiltInternalFactoryFactory
 * combines the set of view model keys with a builder for ViewModelComponent. Each call rebuilds
 * the key map and creates a new builder, both tied to the same AppComponent and ScopedComponent.
 * MainActivityInjector reads its component field to reach the app-wide providers.
 */
package app.di;

import com.ixvelor.plants.core.network.NetworkStatusViewModel_HiltModules;
import com.ixvelor.plants.core.network.NetworkStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import java.util.Collections;
import java.util.Map;

public final class ViewModelMapModule extends ApplicationComponentBase {
    /**
     * Read directly by MainActivityInjector, not through a getter.
     */
    public final AppComponent component;
    /**
     * Handed to every ViewModelComponentBuilder this class creates.
     */
    public final ScopedComponent factory;

    public ViewModelMapModule(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.component = appComponent;
        this.factory = scopedComponent;
    }

    /**
     * Builds a read-only map with one key per ProviderSwitchingFactory index, in the same order
     * (29 keys, indices 0 to 28).
     */
    public final Map<Class<?>, Boolean> buildViewModelMap() {
        // The value stored for every plain entry. Only the network status entry takes its value
        // from elsewhere.
        Boolean present = Boolean.TRUE;
        Map<String, Boolean> keys = new java.util.LinkedHashMap<>();
        // Each plain entry is a view model's class name mapped to TRUE; Hilt looks keys up by
        // Class.getName().
        keys.put("app.address.AddressViewModel", present);
        keys.put("app.trips.AdminViewModel", present);
        keys.put("app.trips.AdminStatsViewModel", present);
        keys.put("app.auth.ui.AuthViewModel", present);
        keys.put("app.cart.CartViewModel", present);
        keys.put("app.catalog.ProductCatalogViewModel", present);
        keys.put("app.auth3.ChangePinViewModel", present);
        keys.put("app.checkout.CheckoutViewModel", present);
        keys.put("app.settings2.DeleteAccountViewModel", present);
        keys.put("app.settings2.DeliveryViewModel", present);
        keys.put("app.favorites.FavoritesViewModel", present);
        keys.put("app.auth.ui.RecoveryViewModel", present);
        keys.put("app.home.HomeViewModel", present);
        // The fourteenth entry, matching index 13 and NetworkStatusViewModel in
        // ProviderSwitchingFactory. It takes its key name from a generated constant and its value
        // from KeyModule.provide instead of present.
        keys.put(NetworkStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                NetworkStatusViewModel_HiltModules.KeyModule.provide());
        keys.put("app.orders.ReviewViewModel", present);
        keys.put("app.orders.OrdersViewModel", present);
        keys.put("app.settings2.AuthViewModel", present);
        keys.put("app.auth3.PinSetupViewModel", present);
        keys.put("app.ui.characteristics.ProductDetailViewModel", present);
        keys.put("app.reviews.ReviewsViewModel", present);
        keys.put("app.profile.ProfileViewModel", present);
        keys.put("app.profile.LoginViewModel", present);
        keys.put("app.settings2.SettingsViewModel", present);
        keys.put("app.sales.SalesViewModel", present);
        keys.put("app.trips.TripDetailViewModel", present);
        keys.put("app.trips.TripsViewModel", present);
        keys.put("app.auth3.UnlockViewModel", present);
        keys.put("app.reviews.WriteReviewViewModel", present);
        keys.put("search.SearchViewModel", present);
        // keys always has 29 entries here, so the read-only view is always taken; it wraps keys
        // rather than copying it.
        Map<String, Boolean> map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        // Returns a map typed by Class over string keys, the same wrapping that
        // ViewModelComponent.getHiltViewModelMap uses for its providers.
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Builds a new map on every call; nothing is cached.
        return buildViewModelMap();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Creates a new builder per call. Every one is bound to the same AppComponent and
        // ScopedComponent, so each view model scope draws on the same app and retained components.
        return new ViewModelComponentBuilder(component, factory);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The keys and the builder are made fresh for each factory-factory requested.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), getViewModelComponentBuilder());
    }
}
