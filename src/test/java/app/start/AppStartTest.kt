package app.start

import android.graphics.BitmapFactory
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testhost.StubServerRule
import testhost.passSplash
import testhost.screenshot
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: IxvelorApp and MainActivity against stubs/server. Prints the semantics tree after the
 * splash and writes a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun startsAndShowsHomeWithFiveTabsAndProducts() {
        // The splash gives the manifest's version; the server's 2.3.0 (code 42) is newer and offered.
        compose.onNodeWithText("Версия 1.0.0").assertExists()
        compose.mainClock.advanceTimeBy(3_500)
        compose.waitUntilAtLeastOneExists(hasText("2.3.0"), 10_000)
        compose.passSplash("Главная")
        for (tab in listOf("Главная", "Каталог", "Корзина", "Избранное", "Профиль")) {
            compose.onNodeWithText(tab).assertExists()
        }
        // Home shows the stand-in server's sections with their products.
        compose.waitUntilAtLeastOneExists(hasText("Хиты продаж"), 10_000)
        compose.onNodeWithText("Роза «Айсберг»").assertExists()
        println("[start] semantics tree after the splash:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        val shot = compose.screenshot("start")
        println("[start] screenshot: " + shot.absolutePath)
        // The product's name is drawn in the screenshot: its bounds hold more than one colour.
        val name = compose.onNodeWithText("Роза «Айсберг»").fetchSemanticsNode().boundsInWindow
        val bytes = shot.readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val colours = mutableSetOf<Int>()
        for (x in name.left.toInt() until name.right.toInt()) {
            for (y in name.top.toInt() until name.bottom.toInt()) colours.add(bitmap.getPixel(x, y))
        }
        assertTrue("name not drawn in the screenshot", colours.size > 1)
        // The roses' section comes below the bestsellers, scrolled into view.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Наши сорта роз"))
        // The catalog tab shows the server's products in a grid.
        compose.onNodeWithText("Каталог").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Глория Дей»"), 20_000)
        compose.onNodeWithText("Розы").assertExists()
        // A guest's favourites ask for sign-in, and "Войти" opens it.
        compose.onNodeWithText("Избранное").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
        compose.onNodeWithText("Войти").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Забыли пароль?"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun unreachableServerShowsTheBannerForItsTime() {
        host.server.stop()
        compose.mainClock.advanceTimeBy(3_500)
        compose.waitUntilAtLeastOneExists(hasText("Нет подключения к интернету"), 10_000)
        compose.mainClock.advanceTimeBy(4_100)
        compose.waitUntilDoesNotExist(hasText("Нет подключения к интернету"), 10_000)
    }
}
