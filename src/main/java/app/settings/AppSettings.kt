/*
 * Reads and writes app preferences through one Preferences DataStore. Each public Flow maps the
 * whole store snapshot to a single key and substitutes a default when that key is absent, so each
 * flow emits again whenever any key in the store changes, not only its own. Enum settings are
 * stored by constant name and matched back on read. Every setter goes through the private set,
 * which does one atomic edit. The private companion keys back the flows; the public keys let other
 * code use the same store directly.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings store. Until a key has been written, its Flow emits the default that the settings
 * screen shows; a stored name that no longer matches an enum value reads as the default too.
 */
class AppSettings(context: Context) {
    /**
     * The top-level delegate yields one store per process for the name settings, so several
     * AppSettings instances share the same data and writes.
     */
    internal val dataStore = context.dataStore

    val orderNotifications: Flow<Boolean> = dataStore.data.map { it[orderNotificationsKey] ?: true }
    val deliveryNotifications: Flow<Boolean> = dataStore.data.map { it[deliveryNotificationsKey] ?: true }
    val promoNotifications: Flow<Boolean> = dataStore.data.map { it[promoNotificationsKey] ?: true }
    val newItemsNotifications: Flow<Boolean> = dataStore.data.map { it[newItemsNotificationsKey] ?: false }
    val recommendationsNotifications: Flow<Boolean> =
        dataStore.data.map { it[recommendationsNotificationsKey] ?: true }

    /**
     * Nothing in this class writes languageKey or currencyKey, so these emit their defaults unless
     * another writer edits the store.
     */
    val language: Flow<String> = dataStore.data.map { it[languageKey] ?: "ru" }
    val currency: Flow<String> = dataStore.data.map { it[currencyKey] ?: "₽" }
    /**
     * A stored "MEDIUM" maps to TextSize.MEDIUM; an absent key, or a name that no longer matches
     * an entry, makes find return null and the flow emits MEDIUM. Matching is case-sensitive.
     */
    val textSize: Flow<TextSize> =
        dataStore.data.map { s -> TextSize.entries.find { it.name == s[textSizeKey] } ?: TextSize.MEDIUM }
    /**
     * There is no default here, so null means the user never chose, which callers can tell apart
     * from an explicit false.
     */
    val updateCheckEnabled: Flow<Boolean?> = dataStore.data.map { it[updateCheckEnabledKey] }
    val hideGuestOrderNotice: Flow<Boolean> = dataStore.data.map { it[hideGuestOrderNoticeKey] ?: false }

    val themeMode: Flow<ThemeMode> =
        dataStore.data.map { s -> ThemeMode.entries.find { it.name == s[themeModeKey] } ?: ThemeMode.SYSTEM }
    val pushEnabled: Flow<Boolean> = dataStore.data.map { it[pushEnabledKey] ?: false }

    /**
     * Enums are saved by name, so renaming a constant makes previously stored values read back as
     * the default.
     */
    suspend fun updateThemeMode(mode: ThemeMode) = set(themeModeKey, mode.name)
    suspend fun updateTextSize(size: TextSize) = set(textSizeKey, size.name)
    suspend fun setPushEnabled(enabled: Boolean) = set(pushEnabledKey, enabled)
    suspend fun setOrderNotifications(enabled: Boolean) = set(orderNotificationsKey, enabled)
    suspend fun setDeliveryNotifications(enabled: Boolean) = set(deliveryNotificationsKey, enabled)
    suspend fun setPromoNotifications(enabled: Boolean) = set(promoNotificationsKey, enabled)
    suspend fun setNewItemsNotifications(enabled: Boolean) = set(newItemsNotificationsKey, enabled)
    suspend fun setRecommendationsNotifications(enabled: Boolean) = set(recommendationsNotificationsKey, enabled)

    /** "Don't ask again" in the guest-order notice at checkout. */
    suspend fun dismissGuestNotice() = set(hideGuestOrderNoticeKey, true)
    /** The same guest-order notice flag, set either way. */
    suspend fun updateFlagSetting(hide: Boolean) = set(hideGuestOrderNoticeKey, hide)

    /** Whether the app looks for a newer release. */
    suspend fun updateBooleanSetting(enabled: Boolean) = set(updateCheckEnabledKey, enabled)

    /**
     * The edit applies atomically and suspends until the change is persisted; a write failure
     * surfaces as an exception to the caller.
     */
    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    companion object {
        /**
         * These strings are the stored identifiers; changing one orphans the saved value, which
         * then reads as the default.
         */
        private val hideGuestOrderNoticeKey = booleanPreferencesKey("hide_guest_order_notice")
        private val themeModeKey = stringPreferencesKey("theme_mode")
        private val pushEnabledKey = booleanPreferencesKey("push_enabled")
        private val orderNotificationsKey = booleanPreferencesKey("order_notifications")
        private val deliveryNotificationsKey = booleanPreferencesKey("delivery_notifications")
        private val promoNotificationsKey = booleanPreferencesKey("promo_notifications")
        private val newItemsNotificationsKey = booleanPreferencesKey("new_items_notifications")
        private val recommendationsNotificationsKey = booleanPreferencesKey("recommendations_notifications")
        private val languageKey = stringPreferencesKey("language")
        private val currencyKey = stringPreferencesKey("currency")
        private val textSizeKey = stringPreferencesKey("text_size")
        private val updateCheckEnabledKey = booleanPreferencesKey("update_check_enabled")

        /** Written by the theme and forecast sync jobs of app.settings2. */
        val DARK_THEME = booleanPreferencesKey("dark_theme")
        /**
         * These booleans are independent keys; nothing here keeps them mutually exclusive or in
         * step with theme_mode, which themeMode alone reads.
         */
        val LIGHT_THEME = booleanPreferencesKey("light_theme")
        val USE_SYSTEM_THEME = booleanPreferencesKey("use_system_theme")
        val DETAIL_FORECAST = booleanPreferencesKey("detail_forecast")
    }
}

// The settings screens and their jobs name the store SettingsRepository.
typealias SettingsRepository = AppSettings
