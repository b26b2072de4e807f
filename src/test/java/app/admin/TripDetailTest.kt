/*
 * Opens trip 1 as an admin through the PIN lock and a route string, against a stub server whose
 * in-memory store holds the trip. Each test scrolls the trip page to one section, acts on it, and
 * checks both the store and the screen. Waits are needed because every save and load is
 * asynchronous. Pickers and viewers are never run: Robolectric records the started intent and the
 * test either answers it with a file or checks its action and type. The PIN tests type digits on
 * the keypad inside the dialog.
 */
package app.admin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.unlockWithPin
import testhost.passSplash
import testhost.signedIn
import testhost.untilMain
import java.io.File

/** A trip opened by the admin: its sections from the server, an expense refused and added, a receipt viewed and one attached, a shipped order added, the trip completed behind the PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class TripDetailTest {
    /**
     * Runs before the compose rule at order 1, so MainActivity starts signed in and locked behind
     * 2580.
     */
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        host.signedIn("admin@example.com")
        SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).savePin("2580")
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun tripShowsItsSectionsAndAddsAnExpense() {
        compose.unlockWithPin()
        // "admin_trip/1" opens the trip with id 1, the same key read from store.trips below.
        compose.activity.localeFlow.value = "admin_trip/1"
        compose.waitUntilAtLeastOneExists(hasText("Расходы"), 10_000)
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        // Scrolling to an existing expense brings the add-expense fields into view.
        page.performScrollToNode(hasText("Парковка", substring = true))

        compose.onNodeWithText("Категория (например, еда)").performTextInput("Мойка")
        // A non-numeric amount is refused with the combined category-and-amount error, and nothing
        // is saved.
        compose.onNodeWithText("Сумма").performTextInput("сто")
        compose.onNodeWithContentDescription("Добавить расход").performClick()
        compose.onAllNodesWithText("Укажите категорию и сумму расхода").onFirst().assertExists()
        compose.onNodeWithText("сто").performTextClearance()
        compose.onNodeWithText("Сумма").performTextInput("150")
        compose.onNodeWithContentDescription("Добавить расход").performClick()
        compose.waitUntil(10_000) { host.server.store.trips.getValue(1).expenses.any { it.category == "Мойка" && it.amount == 150 } }
        compose.waitUntilAtLeastOneExists(hasText("Мойка", substring = true), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun receiptOpensWithItsPhotoAndIsSavedForAViewer() {
        compose.unlockWithPin()
        compose.activity.localeFlow.value = "admin_trip/1"
        compose.waitUntilAtLeastOneExists(hasText("Расходы"), 10_000)
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Чек №1", substring = true))
        compose.onNodeWithText("Чек №1", substring = true).performClick()
        // The button waits for the photo from the server.
        untilMain { compose.waitForIdle(); compose.onAllNodes(hasText("Открыть и сохранить") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Открыть и сохранить").performClick()
        // The viewer is started from the application context, so its intent is read from the
        // application's shadow.
        val view = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("image/*", view.type)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun receiptPhotoIsAttachedWithItsNote() {
        openTrip()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Приложить фото чека"))
        // The note is typed before the photo is picked, and the upload carries it.
        compose.onNodeWithText("Заметка к чеку").performTextInput("Заправка на М9")
        compose.onNodeWithText("Приложить фото чека").performClick()
        val pick = shadowOf(compose.activity).nextStartedActivityForResult
        val photo = File(compose.activity.cacheDir, "picked.png").apply { writeBytes(stubs.server.imagePng("receipt")) }
        // The picker is answered with a real PNG from the cache as a file Uri.
        shadowOf(compose.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        compose.waitUntil(10_000) { host.server.store.trips.getValue(1).receipts.any { it.note == "Заправка на М9" } }
        compose.waitUntilAtLeastOneExists(hasText("Заправка на М9", substring = true), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun shippedOrderIsAddedToTheTrip() {
        // The store's order 104 is switched to shipped before the trip opens, so the add-orders
        // list offers it.
        host.server.store.orders.getValue(104).let { it.dto = it.dto.copy(status = "shipped") }
        openTrip()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Добавить заказы"))
        compose.onNodeWithText("Добавить заказы").performClick()
        compose.waitUntilAtLeastOneExists(hasText("#104", substring = true), 10_000)
        compose.onNodeWithText("#104", substring = true).performClick()
        compose.onAllNodesWithText("Добавить").onLast().performClick()
        // Order 102 is already in the trip, and 104 is added after it; reading under the store's
        // lock keeps this check in step with the server's own writes.
        compose.waitUntil(10_000) { synchronized(host.server.store) { host.server.store.trips.getValue(1).orderIds == listOf(102, 104) } }
        // The sheet has closed, and the trip lists the order with its button to take it out.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Добавить заказы").fetchSemanticsNodes().size == 1 }
        // One "Убрать" button per order in the trip, two in all.
        compose.onAllNodesWithText("Убрать").assertCountEquals(2)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun tripIsCompletedBehindThePin() {
        openTrip()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Завершить поездку"))
        compose.onNodeWithText("Завершить поездку").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Введите PIN-код"), 5_000)
        // A wrong PIN is told in the dialog itself, which stays for the next try.
        "1111".forEach { compose.onAllNodes(hasText(it.toString()) and hasClickAction()).onLast().performClick() }
        // The error must appear inside the dialog, which stays open for the correct PIN that
        // follows.
        compose.waitUntilAtLeastOneExists(hasText("Неверный PIN-код") and hasAnyAncestor(isDialog()), 5_000)
        "2580".forEach { compose.onAllNodes(hasText(it.toString()) and hasClickAction()).onLast().performClick() }
        compose.waitUntil(10_000) { host.server.store.trips.getValue(1).completedDate != null }
        compose.waitUntilAtLeastOneExists(hasText("Завершена"), 10_000)
        // A completed trip no longer offers the complete button.
        compose.onNodeWithText("Завершить поездку").assertDoesNotExist()
    }

    /**
     * The same PIN unlock, route and wait for "Расходы" that the first two tests write out.
     */
    @OptIn(ExperimentalTestApi::class)
    private fun openTrip() {
        compose.unlockWithPin()
        compose.activity.localeFlow.value = "admin_trip/1"
        compose.waitUntilAtLeastOneExists(hasText("Расходы"), 10_000)
    }
}
