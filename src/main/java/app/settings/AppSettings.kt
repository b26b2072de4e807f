package app.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Read-only view of the settings store. Each Flow emits null until its key has been written, so
 * callers choose the default.
 */
class AppSettings(context: Context) {
    /**
     * Every instance reads the same "settings" file through this shared extension.
     */
    private val dataStore = context.dataStore

    /**
     * These flows re-emit on any change to the store, not only when their own key changes.
     */
    val orderNotifications: Flow<Boolean?> = dataStore.data.map { it[orderNotificationsKey] }
    val deliveryNotifications: Flow<Boolean?> = dataStore.data.map { it[deliveryNotificationsKey] }
    val promoNotifications: Flow<Boolean?> = dataStore.data.map { it[promoNotificationsKey] }
    val newItemsNotifications: Flow<Boolean?> = dataStore.data.map { it[newItemsNotificationsKey] }
    val recommendationsNotifications: Flow<Boolean?> =
        dataStore.data.map { it[recommendationsNotificationsKey] }

    val language: Flow<String?> = dataStore.data.map { it[languageKey] }
    val currency: Flow<String?> = dataStore.data.map { it[currencyKey] }
    val textSize: Flow<String?> = dataStore.data.map { it[textSizeKey] }
    val updateCheckEnabled: Flow<Boolean?> = dataStore.data.map { it[updateCheckEnabledKey] }
    val hideGuestOrderNotice: Flow<Boolean?> = dataStore.data.map { it[hideGuestOrderNoticeKey] }

    val themeMode: Flow<String?> = dataStore.data.map { it[themeModeKey] }
    val pushEnabled: Flow<Boolean?> = dataStore.data.map { it[pushEnabledKey] }

    /**
     * These key strings and types are what gets persisted. Renaming or retyping one leaves earlier
     * saved values unread.
     */
    companion object {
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
    }
}
