/*
 * UI tests of the orders screens in MainActivity, run under Robolectric on a fixed phone-sized
 * screen against a stub server. The server's rule signs the customer in before the activity
 * starts. Each test passes the splash, then navigates by writing a route string to the activity's
 * localeFlow. It waits for text to appear and scrolls the first scrollable node to reach lower
 * sections. Two tests change the server's store before navigating, holding its lock: one sets up
 * shipments without tracking numbers, the other removes an order so its first load fails.
 */
package app.orders

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.passSplash
import testhost.signedIn

/** The customer's orders, opened as a notification's route opens them, and one order's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class OrdersTest {
    /**
     * Order 0 makes this the outer rule, so the server is up and the session signed in before the
     * compose rule launches the activity.
     */
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        host.signedIn()
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun ordersListOpensADeliveredOrderWithItsShipment() {
        compose.passSplash("Главная")
        // Writing a route into localeFlow is how these tests navigate; here it opens the orders
        // list.
        compose.activity.localeFlow.value = "orders"
        compose.waitUntilAtLeastOneExists(hasText("Заказ #101"), 10_000)
        compose.onNodeWithText("Мои заказы").assertExists()
        println("[orders] list:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        compose.onNodeWithText("Заказ #101").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Доставка"), 10_000)
        compose.onNodeWithText("Адрес: Москва, ул. Садовая, д. 5, кв. 12").assertExists()
        // The first scrollable node is taken as the detail page, and performScrollToNode brings
        // off-screen sections into the tree before they are asserted.
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        page.performScrollToNode(hasText("Отправки"))
        compose.onNodeWithText("трек 1234567890", substring = true).assertExists()
        compose.onNodeWithText("Отследить посылку").assertExists()
        page.performScrollToNode(hasText("Итого:"))
        println("[orders] order 101:\n" + compose.onRoot(useUnmergedTree = true).printToString())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun shipmentsWithoutANumberTellWhereToTrackThem() {
        compose.passSplash("Главная")
        // Order 106 sent twice without a track number: by a carrier with a tracking page, and by one that only its app tracks.
        synchronized(host.server.store) {
            host.server.store.orders.getValue(106).let { order ->
                val shipment = order.dto.shipments.single()
                // The second copy's id is offset by 1000 so the two shipments keep distinct ids.
                order.dto = order.dto.copy(shipments = listOf(
                    shipment.copy(carrier = "Яндекс Доставка", trackingNumber = "", trackingUrl = ""),
                    shipment.copy(id = shipment.id + 1000, carrier = "Ozon Доставка", trackingNumber = "", trackingUrl = ""),
                ))
            }
        }
        compose.activity.localeFlow.value = "order/106"
        compose.waitUntilAtLeastOneExists(hasText("Доставка"), 10_000)
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        page.performScrollToNode(hasText("Номер отправления введите на странице службы"))
        compose.onNodeWithText("Отследить посылку").assertExists()
        page.performScrollToNode(hasText("Отслеживание — в приложении «Ozon»"))
        println("[orders] order 106:\n" + compose.onRoot(useUnmergedTree = true).printToString())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun reviewFromADeliveredOrderIsCheckedThenSent() {
        compose.passSplash("Главная")
        // The order's first load fails; with the order back on the server, "Повторить" loads it.
        val order = synchronized(host.server.store) { host.server.store.orders.remove(101)!! }
        compose.activity.localeFlow.value = "order/101"
        compose.waitUntilAtLeastOneExists(hasText("Повторить"), 10_000)
        // The order is restored only after the error shows, so the retry finds it and the first
        // load does not.
        synchronized(host.server.store) { host.server.store.orders[101] = order }
        compose.onNodeWithText("Повторить").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Доставка"), 10_000)
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Итого:"))
        compose.waitUntilAtLeastOneExists(hasText("Оставить отзыв"), 10_000)
        compose.onNodeWithText("Оставить отзыв").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)

        // Sending the empty form shows the rating error first; each later tap fills one field and
        // brings up the next check, the rating and then the text.
        compose.onNodeWithText("Отправить").performClick()
        compose.onNodeWithText("Поставьте оценку от 1 до 5").assertExists()
        compose.onNodeWithContentDescription("Оценка 4").performClick()
        compose.onNodeWithText("Отправить").performClick()
        compose.onNodeWithText("Напишите текст отзыва").assertExists()
        compose.onNodeWithText("Ваш отзыв").performTextInput("Цветёт до морозов")
        // The counter shows the typed length over the limit: the 17 characters typed give 17/2000.
        compose.onNodeWithText("17/2000").assertExists()
        compose.onNodeWithText("Согласен на публикацию отзыва").performClick()
        compose.onNodeWithText("Отправить").performClick()
        // Sent: back on the order, and the review is the server's.
        compose.waitUntilAtLeastOneExists(hasText("Доставка"), 10_000)
        assert(host.server.store.reviews.any { it.productId == 4 && it.dto.text == "Цветёт до морозов" && it.dto.rating == 4 })
    }
}
