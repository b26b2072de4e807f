/*
 * Runs MainActivity against a stub server, signed in as an admin with the PIN 2580, and walks the
 * admin's orders screen through Compose test finders. Each test first enters through the PIN lock
 * and a route string, then reaches its screen by waiting for known order texts, because loads come
 * back asynchronously. Finished actions are checked in two places: the screen, and the server's
 * in-memory store (orders, trips, shipment files). File picks and scans never start another app;
 * Robolectric records the intent and the test hands a result back to the activity.
 */
package app.admin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertEquals
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testhost.StubServerRule
import testhost.unlockWithPin
import testhost.passSplash
import testhost.signedIn
import testhost.untilMain

/** The admin's orders: filter, expand, one order's status behind the PIN, shipments (a scanned waybill, some items) and their files. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AdminOrdersTest {
    /**
     * Order 0 makes this rule, with its sign-in and saved PIN, act before the compose rule at
     * order 1 launches MainActivity, so the app starts signed in and locked behind 2580.
     */
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        host.signedIn("admin@example.com")
        SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).savePin("2580")
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Types a PIN by clicking, for each digit, the first node showing that digit, which assumes
     * the keypad's keys come before any other node with the same text.
     */
    private fun type(pin: String) = pin.forEach { compose.onAllNodesWithText(it.toString()).onFirst().performClick() }

    /** From the start: the PIN, then the admin's orders by route, all statuses listed. */
    @OptIn(ExperimentalTestApi::class)
    private fun openAdminOrders() {
        compose.unlockWithPin()
        // Putting "admin_orders" into localeFlow opens the orders list; waiting for order #106
        // confirms it loaded with all statuses.
        compose.activity.localeFlow.value = "admin_orders"
        compose.waitUntilAtLeastOneExists(hasText("Заказ #106"), 10_000)
    }

    /** The only new order, #103, opened and its shipment form shown. */
    @OptIn(ExperimentalTestApi::class)
    private fun openShipmentFormOfNewOrder() {
        openAdminOrders()
        // The first "Новый" is the filter chip; the wait for #106 to disappear shows the filter
        // took effect before the single card's details are opened.
        compose.onAllNodesWithText("Новый").onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText("Заказ #106"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Подробнее"), 10_000)
        compose.onNodeWithText("Подробнее").performClick()
        compose.onNodeWithText("Добавить отправку").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Отправить заказ #103"), 5_000)
    }

    /** The "delivered" filter and the card of order 101, whose shipment has the file label-501.png. */
    @OptIn(ExperimentalTestApi::class)
    private fun openDeliveredOrder101() {
        openAdminOrders()
        // The first scrollable node is the filter row, scrolled until the "Доставлен" chip is
        // reachable.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Доставлен"))
        compose.onAllNodesWithText("Доставлен").onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText("Заказ #103"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Заказ #101"), 10_000)
        // With the delivered filter on, the last card's details button is taken as the one of
        // order 101.
        compose.onAllNodesWithText("Подробнее").onLast().performClick()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun newOrderIsFilteredExpandedAndPaidBehindThePinThenATripIsCreated() {
        openAdminOrders()
        // Printing the unmerged tree puts the screen's contents into the test log.
        println("[admin] orders:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        compose.onAllNodesWithText("Новый").onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText("Заказ #106"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Заказ #103"), 10_000)
        compose.onNodeWithText("Подробнее").performClick()
        compose.onNodeWithText("Свернуть").assertExists()

        compose.onNodeWithText("Статус").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Статус заказа #103"), 5_000)
        // onLast picks the "Оплачен" in the status list just opened, since other nodes can show
        // the same word.
        compose.onAllNodesWithText("Оплачен").onLast().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Введите PIN-код"), 5_000)
        // A wrong PIN first, so the error has to appear before the right one is accepted.
        type("1111")
        compose.waitUntilAtLeastOneExists(hasText("Неверный PIN-код"), 5_000)
        type("2580")
        // Paid now, so the "new" filter no longer lists it.
        compose.waitUntilAtLeastOneExists(hasText("Заказов нет"), 10_000)
        // The change reached the server's store, not just the screen.
        assertEquals("paid", host.server.store.orders.getValue(103).dto.status)
        // A bulk change whose PIN is cancelled then brings back no status list of #103.
        compose.onAllNodesWithText("Все").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Заказ #106"), 10_000)
        // Ticking the first order's toggle and pressing "Готово" opens the bulk status list for
        // one selected order, as the count in its title shows.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onNodeWithText("Готово").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Статус для выбранных: 1"), 5_000)
        compose.onAllNodesWithText("В пути").onLast().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Введите PIN-код"), 5_000)
        // Cancelling the PIN must close the dialog without reopening the single-order status list
        // of #103 used earlier in this test.
        compose.onNodeWithText("Отмена").performClick()
        compose.waitUntilDoesNotExist(hasText("Введите PIN-код"), 5_000)
        compose.onNodeWithText("Статус заказа #103").assertDoesNotExist()

        // The trips tab lists the server's trips and creates one once it has a title.
        compose.onNodeWithText("Поездки").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Доставка в Истру"), 10_000)
        compose.onNodeWithText("Создать поездку").performClick()
        // Pressing "Создать" with no title shows the error and creates nothing; the title typed
        // next lets the second press succeed.
        compose.onNodeWithText("Создать").performClick()
        compose.onNodeWithText("Укажите название поездки").assertExists()
        compose.onNodeWithText("Название").performTextInput("Дача")
        compose.onNodeWithText("Создать").performClick()
        // The "Новая поездка" dialog closing marks a finished create, after which the trip must
        // exist in the store.
        compose.waitUntilDoesNotExist(hasText("Новая поездка"), 10_000)
        assert(host.server.store.trips.values.any { it.title == "Дача" })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun shipmentFormChecksItsFieldsThenShipsTheWholeOrder() {
        openShipmentFormOfNewOrder()

        // A first send with no carrier chosen is refused with the carrier error.
        compose.onNodeWithText("Отправить").performScrollTo().performClick()
        compose.onNodeWithText("Укажите службу доставки").assertExists()
        compose.onNodeWithText("СДЭК").performClick()
        // Once a carrier is chosen, the form says the tracking link can be filled from the
        // tracking number, so the link field may stay empty.
        compose.onNodeWithText("Ссылка для отслеживания подставится по трек-номеру").assertExists()
        // A link whose scheme is not http or https is refused.
        compose.onNodeWithText("Ссылка для отслеживания").performTextInput("ftp://cdek")
        compose.onNodeWithText("Отправить").performScrollTo().performClick()
        compose.onNodeWithText("Ссылка должна начинаться с http:// или https://").assertExists()
        // The link field is found by the text it now holds and cleared, so the send below goes out
        // with only the carrier and the tracking number.
        compose.onNodeWithText("ftp://cdek").performTextClearance()
        compose.onNodeWithText("Трек-номер (необязательно)").performTextInput("1234567000")
        compose.onNodeWithText("Отправить").performScrollTo().performClick()

        // The form closing marks a successful send; the order then holds exactly one shipment, and
        // single() fails on any other count.
        compose.waitUntilDoesNotExist(hasText("Отправить заказ #103"), 10_000)
        val shipment = host.server.store.orders.getValue(103).dto.shipments.single()
        assertEquals("СДЭК" to "1234567000", shipment.carrier to shipment.trackingNumber)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun scannedWaybillFillsTheShipmentOfSomeItems() {
        openShipmentFormOfNewOrder()

        compose.onNodeWithContentDescription("Сканировать QR-код или штрихкод").performClick()
        // Robolectric does not run the scanner; it records the started intent, and the test
        // answers it with a SCAN_RESULT extra holding a tracking link.
        val scan = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)
        val link = "https://www.cdek.ru/ru/tracking?order_id=1234567000"
        shadowOf(compose.activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", link))
        // The app reads the tracking number and the carrier from the scanned link and shows both.
        compose.waitUntilAtLeastOneExists(hasText("Считано: 1234567000 · СДЭК"), 5_000)
        // Turning off the whole-order toggle shows per-item quantities; the sibling matcher picks
        // the toggle next to the "Весь заказ" text.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Весь заказ", substring = true))).performScrollTo().performClick()
        compose.onAllNodesWithText("+").onFirst().performScrollTo().performClick()
        compose.onAllNodesWithText("+").onFirst().performClick()
        compose.onNodeWithText("Отправить").performScrollTo().performClick()

        compose.waitUntilDoesNotExist(hasText("Отправить заказ #103"), 10_000)
        val shipment = host.server.store.orders.getValue(103).dto.shipments.single()
        // The scanned link itself is kept as the shipment's tracking URL, beside the carrier and
        // the number read from it.
        assertEquals(listOf("СДЭК", "1234567000", link), listOf(shipment.carrier, shipment.trackingNumber, shipment.trackingUrl))
        assertEquals(listOf(1005 to 2), shipment.items.map { it.orderItem to it.quantity })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun shipmentFileIsDownloadedAndHandedToAViewer() {
        openDeliveredOrder101()
        compose.onNodeWithText("label-501.png").performScrollTo().performClick()

        // The file is saved in the cache and offered to the apps that view it.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // untilMain keeps letting Compose go idle until the download finishes and an activity
        // start is recorded on the application.
        untilMain { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
        // The started intent is a chooser; the actual view intent sits in its EXTRA_INTENT.
        val view = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The file is served through a FileProvider from a shipment_files folder, named by file id
        // 601 plus its original name.
        assertEquals("content://com.ixvelor.plants.fileprovider/shipment_files/601_label-501.png", view.data.toString())
        assertEquals(Intent.ACTION_VIEW, view.action)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun pickedPhotoIsAttachedToTheShipment() {
        openDeliveredOrder101()
        compose.onNodeWithText("label-501.png").performScrollTo()
        // After the file's row (its name, its removal) comes the shipment's add-file button.
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        // Index of the clickable node showing the file name; the node two places after it is the
        // add-file button, skipping the file's remove button, which holds as long as the tree
        // keeps that order.
        val file = buttons.indexOfFirst { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "label-501.png" } == true
        }
        val add = buttons[file + 2].id
        // Matching on the semantics node id targets exactly the node found above, which has no
        // text of its own to match on.
        compose.onNode(SemanticsMatcher("the add-file button") { it.id == add }).performScrollTo().performClick()

        val pick = shadowOf(compose.activity).nextStartedActivityForResult
        // The picked photo is a real PNG written to the cache and returned to the picker request
        // as a file Uri.
        val photo = File(compose.activity.cacheDir, "waybill.png").apply { writeBytes(stubs.server.imagePng("waybill")) }
        shadowOf(compose.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Two files means the existing label plus the upload.
        compose.waitUntil(10_000) { host.server.store.orders.getValue(101).dto.shipments.single().files.size == 2 }
        // The shipment on the screen lists the uploaded file too.
        val uploaded = host.server.store.orders.getValue(101).dto.shipments.single().files.last().originalName
        // The uploaded name comes from the server's record, so the screen check does not depend on
        // how the server names uploads.
        compose.waitUntilAtLeastOneExists(hasText(uploaded), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun shipmentFileIsDeletedAfterTheConfirmation() {
        openDeliveredOrder101()
        compose.onNodeWithText("label-501.png").performScrollTo()
        // The shipment's unlabelled buttons: the file's remove button, then add file, edit, delete.
        val iconButtons = hasClickAction() and hasAnySibling(hasText("label-501.png")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        compose.onAllNodes(iconButtons).onFirst().performClick()
        // Removal waits for this confirmation; only after it does the file go.
        compose.onNodeWithText("Удалить").performClick()

        // Gone from the server and from the shipment, and the toast says so.
        compose.waitUntilDoesNotExist(hasText("label-501.png"), 10_000)
        // 601 is the id of label-501.png in the store's shipment files.
        assertEquals(null, host.server.store.shipmentFiles[601])
        assertEquals("Файл удалён", ShadowToast.getTextOfLatestToast())
    }
}
