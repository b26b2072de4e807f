package app.checkout

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testhost.StubServerRule
import testhost.passSplash

/** A guest's checkout from the cart: a missing field first, then the guest notice and the accepted order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CheckoutScreenTest {
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun type(label: String, text: String) {
        compose.onNodeWithText(label).performScrollTo().performTextInput(text)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun guestOrderIsAcceptedAfterTheNotice() {
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        compose.onAllNodesWithText("Роза «Айсберг»").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("В корзину"), 10_000)
        compose.onNodeWithText("В корзину").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Добавлено в корзину"), 10_000)
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Корзина").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Оформить заказ"), 10_000)
        compose.onNodeWithText("Оформить заказ").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Оформление заказа"), 10_000)

        compose.onNodeWithText("Оформить заказ").performScrollTo().performClick()
        compose.onNodeWithText("Укажите Ф.И.О.").assertExists()

        type("Ф.И.О.", "Анна Петрова")
        type("Телефон", "+7 900 555-44-33")
        type("Email *", "anna@example.com")
        type("Адрес доставки *", "Тверь, ул. Лесная, д. 3")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        compose.waitUntilAtLeastOneExists(hasText("Адрес найден"), 10_000)
        println("[checkout] guest form:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        compose.onNodeWithText("Оформить заказ").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Заказ без входа в аккаунт"), 10_000)
        compose.onNodeWithText("Больше не показывать").performClick()
        compose.onNodeWithText("Оформить без входа").performClick()
        compose.waitUntilAtLeastOneExists(hasText("принят", substring = true), 10_000)
        println("[checkout] guest order:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        val order = synchronized(host.server.store) { host.server.store.orders.values.last() }
        compose.onNodeWithText("Заказ №${order.dto.id} принят").assertExists()
        assertEquals("anna@example.com", order.dto.email)
        assertEquals(null, order.userId)
    }
}
