/*
 * Composes a short catalogue screen inside ToggleDefaults.ToggleContent at text scale 1.25,
 * copying the theme's primary colour and titleLarge style into local variables from inside the
 * body. The body runs during composition, so both are set by the time the assertions after
 * setContent read them. The checks compare them with ColorPalette.primaryColor and with a bold 22
 * sp titleLarge scaled by 1.25. They also look for the header's count and the coloured title text.
 */
package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.ToggleDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testhost.HostActivityRule
import testhost.screenshot
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app theme from app/ui/theme (light, text scaled 1.25) around decompiled composables. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ThemeDrawingTest {
    @get:Rule(order = 0) val host = HostActivityRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun drawsThemedScreen() {
        val item = BottomNavItem("cart", "Корзина", Icons.Filled.ShoppingCart, Icons.Outlined.ShoppingCart)
        // These start as Unspecified and Default. If the body never ran, the assertions below
        // would compare against these values and fail.
        var primary = Color.Unspecified
        var title = androidx.compose.ui.text.TextStyle.Default
        compose.setContent {
            val body = @Composable {
                primary = MaterialTheme.colorScheme.primary
                title = MaterialTheme.typography.titleLarge
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Column(Modifier.padding(16.dp)) {
                        Text("Каталог растений", style = MaterialTheme.typography.headlineLarge)
                        Text("Монстера делициоза", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
                        HeaderComposable(2, true, item).invoke(currentComposer, 0)
                    }
                }
            }
            // 1.25f is the text scale that the titleLarge assertion multiplies by; the body
            // reaches ToggleContent through f0.g_2.b.
            ToggleDefaults.ToggleContent(false, 1.25f, f0.g_2.b(7, body, currentComposer), currentComposer, 0)
        }
        compose.onNodeWithText("Монстера делициоза").assertExists()
        compose.onNodeWithText("2").assertExists()
        // The theme's primary must equal the palette colour rebuilt from its packed ULong value.
        assertEquals(Color(ColorPalette.primaryColor.toULong()), primary)
        assertEquals(FontWeight.Bold, title.fontWeight)
        // Worked example: 22 sp × 1.25 = 27.5 sp, so the theme must scale the titleLarge size and
        // not just pass the style through.
        assertEquals(22.sp * 1.25f, title.fontSize)

        assertTrue(compose.screenshot("theme").length() > 0)
    }
}
