/*
 * Runs checkout end to end in MainActivity under Robolectric, once as a guest and once signed in,
 * against the local server held by StubServerRule. The server rule has order 0, so it wraps the
 * compose rule, which launches the activity only once the server is up. Each test finds nodes by
 * their visible text, waits for asynchronous results with waitUntilAtLeastOneExists, and then
 * checks the order the server stored, reading its store under a lock on the store object. The
 * fixed screen size qualifier keeps the layout and the need for scrolling the same on every run.
 */
package app.checkout

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testhost.StubServerRule
import testhost.passSplash
import testhost.roseFromHomeIntoTheCart
import testhost.signedIn
import stubs.server.deliveryWindows

/** A guest's checkout from the cart: a missing field first, then the guest notice and the accepted order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CheckoutScreenTest {
    // The notice's "don't ask again" outlives a test in this process, so it starts shown.
    @get:Rule(order = 0) val host = StubServerRule { runBlocking { settings().updateFlagSetting(false) } }

    /**
     * Being the inner rule, it starts the activity after the server rule's setup, so the app's
     * first requests already find the server.
     */
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A fresh AppSettings over the application context on each call, so the last assert reads back
     * what the app itself saved.
     */
    private fun settings() = AppSettings(ApplicationProvider.getApplicationContext<Application>())

    private fun type(label: String, text: String) {
        compose.onNodeWithText(label).performScrollTo().performTextInput(text)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun guestOrderIsAcceptedAfterTheNotice() {
        // A shared helper adds a rose from the home screen and leaves the app where the cart's
        // checkout button can appear.
        compose.roseFromHomeIntoTheCart()
        compose.waitUntilAtLeastOneExists(hasText("Оформить заказ"), 10_000)
        compose.onNodeWithText("Оформить заказ").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Оформление заказа"), 10_000)

        // The store is read under its own lock because the server also writes to it while handling
        // requests, and the count taken here must not change after an empty form is submitted.
        val before = synchronized(host.server.store) { host.server.store.orders.size }
        // Submitting with nothing filled in must show the name error and send no order.
        compose.onNodeWithText("Оформить заказ").performScrollTo().performClick()
        compose.onNodeWithText("Укажите Ф.И.О.").assertExists()
        assertEquals(before, synchronized(host.server.store) { host.server.store.orders.size })

        type("Имя", "Анна Петрова")
        type("Телефон", "+7 900 555-44-33")
        type("Email", "anna@example.com")
        type("Адрес доставки *", "Тверь, ул. Лесная, д. 3")
        // Moves the main looper's clock 700 ms ahead, past the 600 ms pause the address check
        // waits after typing, so the check gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        compose.waitUntilAtLeastOneExists(hasText("Адрес найден"), 10_000)
        // Prints the semantics tree to the test output for inspection, and no assert depends on
        // it.
        println("[checkout] guest form:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        compose.onNodeWithText("Оформить заказ").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Заказ без входа в аккаунт"), 10_000)
        // Ticking the box before confirming is what makes the final assert find the hide flag
        // saved as true.
        compose.onNodeWithText("Больше не показывать").performClick()
        compose.onNodeWithText("Оформить без входа").performClick()
        compose.waitUntilAtLeastOneExists(hasText("принят", substring = true), 10_000)
        println("[checkout] guest order:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        // The accepted order is read back from the store to match the number on screen, the guest
        // email and the missing user id.
        val order = synchronized(host.server.store) { host.server.store.orders.values.last() }
        compose.onNodeWithText("Заказ №${order.dto.id} принят").assertExists()
        assertEquals("anna@example.com", order.dto.email)
        // A null userId shows the order was placed without an account.
        assertEquals(null, order.userId)
        assertTrue(runBlocking { settings().hideGuestOrderNotice.first() })
    }
}

/** An account's checkout: the profile filled in, another saved address and a delivery window from their menus, then the new order's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AccountCheckoutTest {
    /**
     * The rule's setup block signs in before the activity starts, so the app opens with an
     * account.
     */
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule { host.signedIn() }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun accountOrderOpensTheNewOrder() {
        // Waits past the splash until the home tab is shown before going to the cart.
        compose.passSplash("Главная")
        compose.onNodeWithText("Корзина").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Оформить заказ"), 10_000)
        compose.onNodeWithText("Оформить заказ").performClick()
        // The profile, then the default saved address.
        compose.waitUntilAtLeastOneExists(hasText("Москва, ул. Садовая, д. 5, кв. 12"), 10_000)
        // Name, phone and email come from the account's profile, and the email field is labelled
        // as the account's email.
        compose.onNodeWithText("Мария Соколова").assertExists()
        compose.onNodeWithText("+7 900 123-45-67").assertExists()
        compose.onNodeWithText("maria@example.com").assertExists()
        compose.onNodeWithText("Email аккаунта").assertExists()

        val dacha = "Московская обл., г. Истра, СНТ «Ромашка», уч. 34"
        // Tapping the current address opens the saved-address menu, where the other saved address
        // is picked.
        compose.onNodeWithText("Москва, ул. Садовая, д. 5, кв. 12").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText(dacha), 10_000)
        compose.onNodeWithText(dacha).performClick()
        // The picked address goes through the same delayed check as typed text, so the clock is
        // moved past the pause again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        compose.waitUntilAtLeastOneExists(hasText("Адрес найден"), 10_000)

        // The first selectable window comes from the server's own list, so no label is hard-coded
        // in the test.
        val window = synchronized(host.server.store) { host.server.store.deliveryWindows().first { it.selectable }.label }
        // The delivery window field starts on its default option; tapping it opens the menu of
        // windows.
        compose.onNodeWithText("Не важно / уточню в комментарии").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText(window), 10_000)
        compose.onNodeWithText(window).performClick()

        compose.onNodeWithText("Оформить заказ").performScrollTo().performClick()
        // The chosen address on the new order's page is the sign that the app has navigated there
        // after the submit.
        compose.waitUntilAtLeastOneExists(hasText("Адрес: $dacha"), 10_000)
        compose.onNodeWithText("Предпочтительная доставка: $window").assertExists()
        println("[checkout] account order:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        val order = synchronized(host.server.store) { host.server.store.orders.values.last() }
        // The signed-in account is user 2 in the server's data, and the stored address is the
        // picked saved one, not the default.
        assertEquals(2, order.userId)
        assertEquals(dacha, order.dto.address)
    }
}
