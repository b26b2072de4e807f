/*
 * Declares the single process-wide preferences store, persisted under the name settings.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(name = "settings")
