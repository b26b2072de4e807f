/*
 * Checks AppSettings against the DataStore in the Robolectric application context. It covers the
 * defaults before anything is written, values written by one instance and read by a fresh one, and
 * the fallback when the stored theme is not a known value.
 */
package app.settings

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun settingsAreReadBackTypedWithDefaultsUntilWritten() = runBlocking {
        val settings = AppSettings(context)
        assertEquals(ThemeMode.SYSTEM, settings.themeMode.first())
        assertTrue(settings.orderNotifications.first())
        assertFalse(settings.hideGuestOrderNotice.first())

        settings.updateThemeMode(ThemeMode.DARK)
        settings.updateTextSize(TextSize.LARGE)
        settings.setOrderNotifications(false)
        settings.dismissGuestNotice()
        // A second instance on the same context reads what the first one wrote, so the values come
        // from the store and not from the first object.
        val again = AppSettings(context)
        assertEquals(ThemeMode.DARK, again.themeMode.first())
        assertEquals(TextSize.LARGE, again.textSize.first())
        assertFalse(again.orderNotifications.first())
        assertTrue(again.hideGuestOrderNotice.first())

        // Writing an unknown value straight under the theme key makes themeMode fall back to
        // SYSTEM rather than fail.
        context.dataStore.edit { it[stringPreferencesKey("theme_mode")] = "sepia" }
        assertEquals(ThemeMode.SYSTEM, again.themeMode.first())
    }
}
