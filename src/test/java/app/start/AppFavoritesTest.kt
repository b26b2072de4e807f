package app.start

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import com.ixvelor.plants.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.passSplash
import testhost.signedIn
import testhost.untilMain

/** A customer's favourites tab: the saved products as cards, and a card's stepper puts its product in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppFavoritesTest {
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        host.signedIn("maria@example.com")
        SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).savePin("2580")
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun favouriteCardPutsItsProductInTheCart() {
        compose.passSplash("Введите PIN-код")
        "2580".forEach { compose.onNodeWithText(it.toString()).performClick() }
        compose.waitUntilAtLeastOneExists(hasText("Главная"), 10_000)
        compose.onNodeWithText("Избранное").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Пьер де Ронсар»"), 10_000)
        compose.onNodeWithText("Гортензия метельчатая «Лаймлайт»").assertExists()
        compose.onAllNodesWithContentDescription("В корзину").onFirst().performClick()
        // The hydrangea's card comes first; the product goes to the server's cart beside the rose of the seed.
        untilMain { compose.waitForIdle(); host.server.store.carts[2]?.get(8) == 1 }
        assertEquals(mapOf(4 to 2, 8 to 1), host.server.store.carts[2])
    }
}
