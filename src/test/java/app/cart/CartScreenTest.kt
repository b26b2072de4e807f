/*
 * Runs MainActivity against the stub server as a guest and waits on the cart's texts after each
 * tap. The stub server rule has the lower order, so it starts before the activity is launched and
 * stops after it.
 */
package app.cart

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixvelor.plants.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.roseFromHomeIntoTheCart

/** The cart tab of a guest: a line put in from home, its total, + and removal, then the empty cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CartScreenTest {
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun lineFromHomeIsCountedChangedAndRemoved() {
        compose.roseFromHomeIntoTheCart()
        // Each wait allows up to ten seconds for the total to recompose.
        compose.waitUntilAtLeastOneExists(hasText("Итого (1 товаров):"), 10_000)
        // The line and the total both read the price.
        compose.onAllNodesWithText("690 ₽").assertCountEquals(2)
        compose.onNodeWithContentDescription("Увеличить количество").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Итого (2 товаров):"), 10_000)
        // The increase doubles both amounts: 2 × 690 = 1380.
        compose.onAllNodesWithText("1380 ₽").assertCountEquals(2)
        compose.onNodeWithContentDescription("Удалить").performClick()
        // Removing the only line leaves the empty-cart text.
        compose.waitUntilAtLeastOneExists(hasText("Корзина пуста"), 10_000)
    }
}
