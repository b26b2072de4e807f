package testhost

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Makes the plain test host activity known; it is not in the app's manifest. */
class HostActivityRule : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}

/**
 * Draws the decor view into target/screenshots/[name].png: captureToImage() waits for a frame
 * callback Robolectric never sends.
 */
fun AndroidComposeTestRule<*, out ComponentActivity>.screenshot(name: String): File {
    waitForIdle()
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    runOnUiThread { view.draw(Canvas(bitmap)) }
    val out = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return out
}

/** Waits out the splash (at least 3 s) until [next] shows, answering "Позже" when a newer release is offered. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeTestRule<*, *>.passSplash(next: String) {
    mainClock.advanceTimeBy(3_500)
    waitUntil(10_000) {
        onAllNodesWithText("Позже").fetchSemanticsNodes().isNotEmpty() ||
            onAllNodesWithText(next).fetchSemanticsNodes().isNotEmpty()
    }
    if (onAllNodesWithText("Позже").fetchSemanticsNodes().isNotEmpty()) {
        println("[start] update offered by the server; choosing \"Позже\"")
        onNodeWithText("Позже").performClick()
    }
    waitUntilAtLeastOneExists(hasText(next), 10_000)
}

/** Waits until the badge beside the [tab]'s icon shows [count], or is gone for 0; the tab clears its icon's semantics, so it is looked up unmerged. */
fun AndroidComposeTestRule<*, *>.waitForBadge(count: Int, tab: String = "Корзина") = waitUntil(10_000) {
    val shown = onAllNodes(hasAnySibling(hasContentDescription(tab)) and SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }
    shown == (if (count == 0) emptyList() else listOf(count.toString()))
}

/** From the start with the seed's PIN saved: the PIN "2580" on the unlock screen's keypad, then home. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeTestRule<*, *>.unlockWithPin() {
    passSplash("Введите PIN-код")
    "2580".forEach { onAllNodesWithText(it.toString()).onFirst().performClick() }
    waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
}

/** From the start as a guest: Роза «Айсберг» from home into the cart, then the cart tab. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeTestRule<*, out ComponentActivity>.roseFromHomeIntoTheCart() {
    passSplash("Главная")
    waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
    onAllNodesWithText("Роза «Айсберг»").onFirst().performClick()
    waitUntilAtLeastOneExists(hasText("В корзину"), 10_000)
    onNodeWithText("В корзину").performClick()
    waitUntilAtLeastOneExists(hasText("Добавлено в корзину"), 10_000)
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    onNodeWithText("Корзина").performClick()
}

/** stubs/server for one test, the app pointed at it (`ixvelor.apiBaseUrl`), the test keystore installed; [prepare] runs last. */
class StubServerRule(private val prepare: () -> Unit = {}) : ExternalResource() {
    lateinit var server: stubs.server.StubServer

    override fun before() {
        TestKeyStore.install()
        server = stubs.server.StubServer.start()
        System.setProperty("ixvelor.apiBaseUrl", server.apiUrl)
        prepare()
    }

    override fun after() {
        server.stop()
        System.clearProperty("ixvelor.apiBaseUrl")
    }
}

/** Signs [email] in on the stand-in server and keeps the tokens as the app would after its sign-in. */
fun StubServerRule.signedIn(email: String = "maria@example.com") {
    val tokens = server.store.issueTokens(server.store.userByEmail(email)!!)
    SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).saveTokens(tokens.access, tokens.refresh)
}
