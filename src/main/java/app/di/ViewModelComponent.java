/*
 * Per-view-model component. It holds the SavedStateHandle for one scope and 29
 * ProviderSwitchingFactory fields, one for each index from 0 to 28. getHiltViewModelMap puts each
 * factory under the class name of the view model its index builds and wraps the result in
 * LazyClassKeyMap, so a lookup by class reaches the matching case in ProviderSwitchingFactory.get.
 * The field names say nothing about what each factory builds; only the index counts. The assisted
 * map is always empty.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponent extends ViewModelComponentBase {

    /**
     * Passed to the five view models that take a SavedStateHandle. The factories read it through
     * this component inside get.
     */
    public final SavedStateHandle lifecycleOwner;
    /**
     * Despite its name, this index 0 factory builds AddressViewModel from addressRepository.
     */
    public final ProviderSwitchingFactory authRepository;
    public final ProviderSwitchingFactory pageRepository;
    public final ProviderSwitchingFactory catalogRepository;
    public final ProviderSwitchingFactory plantDetailRepository;
    public final ProviderSwitchingFactory userRepository;
    public final ProviderSwitchingFactory syncRepository;
    public final ProviderSwitchingFactory settingsRepository;
    public final ProviderSwitchingFactory searchRepository;
    public final ProviderSwitchingFactory bookmarkRepository;
    public final ProviderSwitchingFactory cacheRepository;
    public final ProviderSwitchingFactory careRepository;
    public final ProviderSwitchingFactory reminderRepository;
    public final ProviderSwitchingFactory photoRepository;
    public final ProviderSwitchingFactory networkStatusModel;
    public final ProviderSwitchingFactory homeViewModel;
    public final ProviderSwitchingFactory detailViewModel;
    public final ProviderSwitchingFactory preferencesHelper;
    public final ProviderSwitchingFactory favoritesRepository;
    public final ProviderSwitchingFactory gardenViewModel;
    public final ProviderSwitchingFactory identifyViewModel;
    public final ProviderSwitchingFactory plantListViewModel;
    public final ProviderSwitchingFactory profileViewModel;
    public final ProviderSwitchingFactory dataSyncManager;
    public final ProviderSwitchingFactory serverUrlProvider;
    public final ProviderSwitchingFactory alarmScheduler;
    public final ProviderSwitchingFactory reminderWorker;
    public final ProviderSwitchingFactory weatherRepository;
    public final ProviderSwitchingFactory diagnosisViewModel;
    public final ProviderSwitchingFactory searchViewModel;

    public ViewModelComponent(AppComponent appComponent, ScopedComponent scopedComponent, SavedStateHandle savedState) {
        // Assigned before any factory receives this, and the factories read it only inside get, so
        // every view model built from this component sees this handle.
        this.lifecycleOwner = savedState;
        // Indices must run 0 to 28 with each used once, matching ProviderSwitchingFactory.get and
        // the key order in ViewModelMapModule.
        this.authRepository = new ProviderSwitchingFactory(appComponent, this, 0);
        // Every factory gets the same AppComponent and this component, so all 29 draw on one set
        // of app providers.
        this.pageRepository = new ProviderSwitchingFactory(appComponent, this, 1);
        this.catalogRepository = new ProviderSwitchingFactory(appComponent, this, 2);
        this.plantDetailRepository = new ProviderSwitchingFactory(appComponent, this, 3);
        this.userRepository = new ProviderSwitchingFactory(appComponent, this, 4);
        this.syncRepository = new ProviderSwitchingFactory(appComponent, this, 5);
        this.settingsRepository = new ProviderSwitchingFactory(appComponent, this, 6);
        this.searchRepository = new ProviderSwitchingFactory(appComponent, this, 7);
        this.bookmarkRepository = new ProviderSwitchingFactory(appComponent, this, 8);
        this.cacheRepository = new ProviderSwitchingFactory(appComponent, this, 9);
        this.careRepository = new ProviderSwitchingFactory(appComponent, this, 10);
        this.reminderRepository = new ProviderSwitchingFactory(appComponent, this, 11);
        this.photoRepository = new ProviderSwitchingFactory(appComponent, this, 12);
        this.networkStatusModel = new ProviderSwitchingFactory(appComponent, this, 13);
        this.homeViewModel = new ProviderSwitchingFactory(appComponent, this, 14);
        this.detailViewModel = new ProviderSwitchingFactory(appComponent, this, 15);
        this.preferencesHelper = new ProviderSwitchingFactory(appComponent, this, 16);
        this.favoritesRepository = new ProviderSwitchingFactory(appComponent, this, 17);
        this.gardenViewModel = new ProviderSwitchingFactory(appComponent, this, 18);
        this.identifyViewModel = new ProviderSwitchingFactory(appComponent, this, 19);
        this.plantListViewModel = new ProviderSwitchingFactory(appComponent, this, 20);
        this.profileViewModel = new ProviderSwitchingFactory(appComponent, this, 21);
        this.dataSyncManager = new ProviderSwitchingFactory(appComponent, this, 22);
        this.serverUrlProvider = new ProviderSwitchingFactory(appComponent, this, 23);
        this.alarmScheduler = new ProviderSwitchingFactory(appComponent, this, 24);
        this.reminderWorker = new ProviderSwitchingFactory(appComponent, this, 25);
        this.weatherRepository = new ProviderSwitchingFactory(appComponent, this, 26);
        this.diagnosisViewModel = new ProviderSwitchingFactory(appComponent, this, 27);
        // The highest valid index; adding a view model means index 29 here, a new case there and a
        // new map key.
        this.searchViewModel = new ProviderSwitchingFactory(appComponent, this, 28);
    }
    /** The view model providers by class name, for HiltViewModelFactory. */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // LinkedHashMap keeps insertion order, so entries appear in index order from 0 to 28. A
        // fresh map is built on every call, while the factories themselves are reused.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.LinkedHashMap<>();
        map.put("app.address.AddressViewModel", authRepository);
        map.put("app.trips.AdminViewModel", pageRepository);
        map.put("app.trips.AdminStatsViewModel", catalogRepository);
        map.put("app.auth.ui.AuthViewModel", plantDetailRepository);
        // Example: a lookup for CartViewModel's class finds "app.cart.CartViewModel" and returns
        // userRepository. Its index 4 makes get build a CartViewModel from cartRepository and
        // cartCountProvider.
        map.put("app.cart.CartViewModel", userRepository);
        map.put("app.catalog.ProductCatalogViewModel", syncRepository);
        map.put("app.auth3.ChangePinViewModel", settingsRepository);
        map.put("app.checkout.CheckoutViewModel", searchRepository);
        map.put("app.settings2.DeleteAccountViewModel", bookmarkRepository);
        map.put("app.settings2.DeliveryViewModel", cacheRepository);
        map.put("app.favorites.FavoritesViewModel", careRepository);
        map.put("app.auth.ui.RecoveryViewModel", reminderRepository);
        map.put("app.home.HomeViewModel", photoRepository);
        // Written here as a literal. ViewModelMapModule takes the key for this class from a
        // generated constant instead.
        map.put("com.ixvelor.plants.core.network.NetworkStatusViewModel", networkStatusModel);
        // ReviewViewModel's factory is homeViewModel, index 14. Its case reads this component's
        // SavedStateHandle.
        map.put("app.orders.ReviewViewModel", homeViewModel);
        map.put("app.orders.OrdersViewModel", detailViewModel);
        map.put("app.settings2.AuthViewModel", preferencesHelper);
        map.put("app.auth3.PinSetupViewModel", favoritesRepository);
        map.put("app.ui.characteristics.ProductDetailViewModel", gardenViewModel);
        map.put("app.reviews.ReviewsViewModel", identifyViewModel);
        map.put("app.profile.ProfileViewModel", plantListViewModel);
        map.put("app.profile.LoginViewModel", profileViewModel);
        // SettingsViewModel's factory is the one named dataSyncManager. Its index 22 case needs
        // seven dependencies, including the Application.
        map.put("app.settings2.SettingsViewModel", dataSyncManager);
        map.put("app.sales.SalesViewModel", serverUrlProvider);
        map.put("app.trips.TripDetailViewModel", alarmScheduler);
        map.put("app.trips.TripsViewModel", reminderWorker);
        map.put("app.auth3.UnlockViewModel", weatherRepository);
        map.put("app.reviews.WriteReviewViewModel", diagnosisViewModel);
        map.put("search.SearchViewModel", searchViewModel);
        // The keys are strings while the declared type is keyed by Class. A string that does not
        // equal the class's name is never matched, so that view model cannot be created through
        // this map.
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns an empty map on every call, so no view model here goes through the
        // assisted-factory route.
        return java.util.Collections.emptyMap();
    }
}
