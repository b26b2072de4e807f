/*
 * Injects MainActivity's fields once its context becomes available. It walks from the activity's
 * generated component to AppComponent and assigns five fields from AppComponent's providers.
 */
package app.di;

import app.settings.AppSettings;

import app.cart.CartCountHolder;

import com.ixvelor.plants.MainActivity;

import app.favorites.FavoriteCountProvider;

import app.bridge.LoginPromptBus;

import app.push.PushTokenRepository;

public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MainActivity mainActivity = this.activity;
        // The injected flag turns later callbacks into no-ops, so the fields are assigned once per
        // activity instance.
        if (mainActivity.injected) {
            return;
        }
        mainActivity.injected = true;
        // Assumes the generated component is a ViewModelMapModule. Any other type throws
        // ClassCastException before a field is set.
        AppComponent appComponent = ((ViewModelMapModule) ((ComponentManager) mainActivity.generatedComponent())).component;
        mainActivity.cartCountHolder = (CartCountHolder) appComponent.cartCountProvider.get();
        mainActivity.favoriteCountProvider = (FavoriteCountProvider) appComponent.favoriteCountProvider.get();
        mainActivity.pushTokenRepository = (PushTokenRepository) appComponent.pushTokenRepository.get();
        mainActivity.appSettings = (AppSettings) appComponent.settingsRepository.get();
        mainActivity.loginPromptBus = (LoginPromptBus) appComponent.loginPromptBus.get();
    }
}
