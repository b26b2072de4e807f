package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.junit.rules.ExternalResource
import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The decompiled bottom-bar icon and snackbar host, drawn on a material3 Surface reached through U.u4_2. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class HeaderComposableTest {
    /** The test host activity is not in the app's manifest: make it known before the compose rule starts it. */
    @get:Rule(order = 0) val host = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun drawsBadgedIconAndSnackbar() {
        val item = BottomNavItem("favorites", "Избранное", Icons.Filled.Favorite, Icons.Outlined.FavoriteBorder)
        compose.setContent {
            MaterialTheme {
                val snackbars = remember { SnackbarHostState() }
                LaunchedEffect(Unit) { snackbars.showSnackbar("Добавлено в корзину") }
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
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("Добавлено в корзину").assertExists()

        compose.waitForIdle()
        // Drawn from the decor view: captureToImage() waits for a frame callback Robolectric never sends.
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        val out = File("target/screenshots/header.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }
}
