/*
 * Composes HeaderComposable for a favourites navigation item with the count 3, and
 * ScaffoldComposable over a SnackbarHostState, all inside a MaterialTheme. It then checks the
 * icon's content description, the count text and the snackbar message. The body lambda goes
 * through f0.g_2.b to U.u4_2.a. A LaunchedEffect posts the snackbar message on first composition,
 * and a screenshot is saved at the end.
 */
package app.ui

import android.app.Application
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testhost.HostActivityRule
import testhost.screenshot
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The decompiled bottom-bar icon and snackbar host, drawn on a material3 Surface reached through U.u4_2. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class HeaderComposableTest {
    @get:Rule(order = 0) val host = HostActivityRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun drawsBadgedIconAndSnackbar() {
        // Later the label Избранное is found as the icon's content description; the two icons are
        // the filled and outlined Favorite.
        val item = BottomNavItem("favorites", "Избранное", Icons.Filled.Favorite, Icons.Outlined.FavoriteBorder)
        compose.setContent {
            MaterialTheme {
                val snackbars = remember { SnackbarHostState() }
                // Keyed on Unit, the effect runs once on first composition and posts the message
                // to the state that ScaffoldComposable receives.
                LaunchedEffect(Unit) { snackbars.showSnackbar("Добавлено в корзину") }
                // The composer of this MaterialTheme scope is kept for the call below, while calls
                // inside the body lambda read currentComposer there.
                val composer = currentComposer
                val body = @Composable {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        HeaderComposable(3, true, item).invoke(currentComposer, 0)
                    }
                    ScaffoldComposable(snackbars, 0).invoke(currentComposer, 0)
                }
                U.u4_2.a(Modifier.fillMaxSize(), null, 0L, 0L, 0f, 0f, null, f0.g_2.b(1, body, composer), composer, 0, 126)
            }
        }
        compose.onNodeWithContentDescription("Избранное").assertExists()
        // 3 is the first argument to HeaderComposable, and the test expects it as a text node of
        // its own.
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("Добавлено в корзину").assertExists()

        // Only checks that the screenshot file is not empty.
        assertTrue(compose.screenshot("header").length() > 0)
    }
}
