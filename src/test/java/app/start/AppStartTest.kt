package app.start

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import testhost.TestKeyStore
import java.io.File

/**
 * The start: IxvelorApp and MainActivity against stubs/server. Prints the semantics tree after the
 * splash and writes a screenshot to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: StubServer

    @get:Rule(order = 0) val host = object : ExternalResource() {
        override fun before() {
            TestKeyStore.install()
            server = StubServer.start()
            System.setProperty("ixvelor.apiBaseUrl", server.apiUrl)
        }

        override fun after() {
            server.stop()
            System.clearProperty("ixvelor.apiBaseUrl")
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun startsAndShowsHomeWithFiveTabsAndProducts() {
        // The splash stays at least 3 s, then checks for a newer release.
        compose.mainClock.advanceTimeBy(3_500)
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("Позже").fetchSemanticsNodes().isNotEmpty() ||
                compose.onAllNodesWithText("Главная").fetchSemanticsNodes().isNotEmpty()
        }
        if (compose.onAllNodesWithText("Позже").fetchSemanticsNodes().isNotEmpty()) {
            println("[start] update offered by the server; choosing \"Позже\"")
            compose.onNodeWithText("Позже").performClick()
        }
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        for (tab in listOf("Главная", "Каталог", "Корзина", "Избранное", "Профиль")) {
            compose.onNodeWithText(tab).assertExists()
        }
        // Home shows the stand-in server's sections with their products.
        compose.waitUntilAtLeastOneExists(hasText("Хиты продаж"), 10_000)
        compose.onNodeWithText("Наши сорта роз").assertExists()
        compose.onNodeWithText("Роза «Айсберг»").assertExists()
        println("[start] semantics tree after the splash:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        val shot = screenshot()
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
        // The catalog tab shows the server's products in a grid.
        compose.onNodeWithText("Каталог").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Глория Дей»"), 20_000)
        compose.onNodeWithText("Розы").assertExists()
        // A guest's favourites ask for sign-in.
        compose.onNodeWithText("Избранное").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Войти"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun unreachableServerShowsTheBannerForItsTime() {
        server.stop()
        compose.mainClock.advanceTimeBy(3_500)
        compose.waitUntilAtLeastOneExists(hasText("Нет подключения к интернету"), 10_000)
        compose.mainClock.advanceTimeBy(4_100)
        compose.waitUntilDoesNotExist(hasText("Нет подключения к интернету"), 10_000)
    }

    private fun screenshot(): File {
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        val file = File("target/screenshots/start.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
