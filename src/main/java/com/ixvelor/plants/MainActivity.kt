/*
 * Hosts the app's single Compose tree in a Hilt-managed FragmentActivity. A context-available
 * listener injects the lateinit fields, then onCreate starts the push token sync, loads the cart
 * and favourite badge counts, and sets the main content.
 */
package com.ixvelor.plants

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bridge.LoginPromptBus
import app.cart.CartCountHolder
import app.cart.CartCountLoader
import app.di.MainActivityInjector
import app.di.MainContentLambda
import app.di.PushTokenSyncJob
import app.favorites.FavoriteCountProvider
import app.push.PushTokenRepository
import app.settings.AppSettings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The only activity: injected before onCreate, it draws the main screen. */
class MainActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    @JvmField var injected = false

    /**
     * Set by injection; reading any of these before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartCountHolder: CartCountHolder
    lateinit var favoriteCountProvider: FavoriteCountProvider
    lateinit var pushTokenRepository: PushTokenRepository
    lateinit var appSettings: AppSettings
    lateinit var loginPromptBus: LoginPromptBus

    /** A route to open once the app is past splash, unlock and PIN setup; null when there is none. */
    val localeFlow = MutableStateFlow<String?>(null)

    /**
     * Created on first use, then reused by every generatedComponent call.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // The listener is registered in init so it is in place before super.onCreate, which
        // dispatches context-available listeners.
        addOnContextAvailableListener(MainActivityInjector(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory, so Hilt view models can be obtained
     * from this activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because the injection listener runs inside it; the lateinit fields
        // below are ready only afterwards.
        super.onCreate(savedInstanceState)
        // Tied to lifecycleScope, so the sync is cancelled when the activity is destroyed.
        lifecycleScope.launch { PushTokenSyncJob(this@MainActivity).invoke(this) }
        // The cart and favourites badges are loaded in the background; a failed load shows 0.
        cartCountHolder.scope.launch { CartCountLoader(cartCountHolder).load() }
        // Runs on the holder's scope instead of the activity's. Only a successful refresh updates
        // the badge, setting it to the list's size.
        cartCountHolder.scope.launch {
            favoriteCountProvider.favoriteRepository.refreshFavorites().onSuccess { favoriteCountProvider.count.value = it.size }
        }
        setContent { MainContentLambda(this@MainActivity, 2).invoke(currentComposer, 0) }
    }
}
