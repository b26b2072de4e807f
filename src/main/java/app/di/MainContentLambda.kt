/*
 * Composes the activity's UI as three nested layers chosen by mode. The outermost reads stored
 * theme and text-size settings, the middle fills the screen, and the innermost passes the
 * activity's count providers, login bus, locale and a login action to MainScreen. Each outer layer
 * wraps a new MainContentLambda for the next mode through f0.g_2.b with a fixed key, so the
 * activity only starts the outermost one.
 */
package app.di

import A6.v_2
import U.u4_2
import X.H
import X.L
import X.R
import X.b0
import X.i
import X.q
import X.r_2
import X.y
import app.action.LoginPromptAction
import app.settings.TextSize
import app.settings.ThemeMode
import app.ui.theme.ToggleDefaults
import app.ui.MainScreen
import com.ixvelor.plants.MainActivity
import X.invokeComposable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Content of [activity]: mode 0 draws the main screen, mode 1 puts mode 0 on a full-size
 * surface, any other mode applies the stored theme and text size around mode 1.
 */
class MainContentLambda(val activity: MainActivity, val mode: Int) : (X.m_2, Int) -> Unit {
    /**
     * Any mode other than 0 or 1 is the outer layer, so 2 and 7 behave alike.
     */
    override fun invoke(composer: X.m_2, changed: Int) {
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 3) == 2 && (composer as r_2).y()) {
                    composer.L()
                } else {
                    // Providers and the bus are read from the activity on every pass that is not
                    // skipped; only the login action below is kept across passes.
                    val cartCountProvider = activity.cartCountHolder
                    val favoriteCountProvider = activity.favoriteCountProvider
                    val loginPromptBus = activity.loginPromptBus
                    val locale = X.d_2.v(activity.localeFlow, composer).value as String?
                    val composerImpl = composer as r_2
                    composerImpl.R(-1887559322)
                    // Remembered per activity instance.
                    val activityChanged = composerImpl.i(activity)
                    // A new LoginPromptAction is made only when i reports a changed activity or H
                    // returns the X.l.a marker; otherwise the action from H is reused, so
                    // MainScreen gets the same lambda on later passes.
                    var onRequestLogin = composerImpl.H()
                    if (activityChanged || onRequestLogin == X.l.a) {
                        onRequestLogin = LoginPromptAction(2, activity)
                        composerImpl.b0(onRequestLogin)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = onRequestLogin as () -> Unit
                    composerImpl.q(false)
                    MainScreen.content(
                        cartCountProvider,
                        favoriteCountProvider,
                        loginPromptBus,
                        locale,
                        action,
                        composerImpl,
                        584,
                    )
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as r_2).y()) {
                    composer.L()
                } else {
                    u4_2.a(
                        Modifier.fillMaxSize(), null, 0L, 0L, 0.0f, 0.0f, null,
                        f0.g_2.b(1538541042, MainContentLambda(activity, 0), composer), composer, 12582918, 126,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as r_2).y()) {
                    composer.L()
                } else {
                    // ThemeMode.SYSTEM and TextSize.MEDIUM are passed as the fallback values for
                    // the activity's stored settings.
                    val themeMode = X.d_2.u(activity.appSettings.themeMode, ThemeMode.SYSTEM, null, composer, 48, 2)
                    val textSize = X.d_2.u(activity.appSettings.textSize, TextSize.MEDIUM, null, composer, 48, 2)
                    // systemDark matters only for ordinal 0: SYSTEM on a device in dark mode gives
                    // true, while LIGHT gives false whatever the device uses.
                    val systemDark = composer.invokeComposable { isSystemInDarkTheme() }
                    // Theme modes by position: follow the system, light, dark.
                    val darkTheme = when ((themeMode.value as ThemeMode).ordinal) {
                        0 -> systemDark
                        1 -> false
                        2 -> true
                        else -> throw v_2()
                    }
                    // ToggleContent receives the flag, the text size's scale and mode 1 as
                    // content.
                    ToggleDefaults.ToggleContent(
                        darkTheme,
                        (textSize.value as TextSize).scale,
                        f0.g_2.b(1110667351, MainContentLambda(activity, 1), composer),
                        composer,
                        384,
                    )
                }
            }
        }
    }
}
