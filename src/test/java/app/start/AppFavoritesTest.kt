package app.start

import android.app.Application
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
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
import testhost.unlockWithPin
import testhost.passSplash
import testhost.signedIn
import testhost.untilMain
import testhost.waitForBadge

/**
 * A customer's favourites tab: the saved products as cards, a card's stepper puts its product in the
 * cart and sets its quantity, and its heart removes it; home's heart makes a favourite and takes it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppFavoritesTest {
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        host.signedIn("maria@example.com")
        SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).savePin("2580")
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private val hydrangea = "Гортензия метельчатая «Лаймлайт»"

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun favouriteCardSetsItsCartQuantityAndItsHeartRemovesIt() {
        compose.unlockWithPin()
        compose.onNodeWithText("Избранное").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Пьер де Ронсар»"), 10_000)
        compose.onNodeWithText(hydrangea).assertExists()
        // The list cached at the start (by id) shows first; the server's, with the hydrangea first, then replaces it.
        untilMain { compose.waitForIdle(); hasAnyAncestor(hasText(hydrangea)).matches(compose.onAllNodesWithContentDescription("В корзину").onFirst().fetchSemanticsNode()) }
        compose.onNode(hasContentDescription("В корзину") and hasAnyAncestor(hasText(hydrangea))).performClick()
        // The product goes to the server's cart beside the rose of the seed.
        untilMain { compose.waitForIdle(); host.server.store.carts[2]?.get(8) == 1 }
        assertEquals(mapOf(4 to 2, 8 to 1), host.server.store.carts[2])
        // The card's stepper then sets the quantity.
        compose.waitUntilAtLeastOneExists(hasContentDescription("Увеличить количество"), 10_000)
        compose.onNodeWithContentDescription("Увеличить количество").performClick()
        untilMain { compose.waitForIdle(); host.server.store.carts[2]?.get(8) == 2 }
        compose.waitUntilAtLeastOneExists(hasContentDescription("Уменьшить количество"), 10_000)
        compose.onNodeWithContentDescription("Уменьшить количество").performClick()
        untilMain { compose.waitForIdle(); host.server.store.carts[2]?.get(8) == 1 }
        // The heart takes the product out of the favourites, and its card goes.
        compose.onNode(hasContentDescription("Убрать из избранного") and hasAnyAncestor(hasText(hydrangea))).performClick()
        compose.waitUntilDoesNotExist(hasText(hydrangea), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Роза «Пьер де Ронсар»"), 10_000)
        compose.onNodeWithText(hydrangea).assertDoesNotExist()
        assertEquals(listOf(2), host.server.store.favs.filter { it.userId == 2 }.map { it.productId })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun homeHeartMakesAFavouriteOnTheServerAndTakesItBack() {
        compose.unlockWithPin()
        // The start counts the two favourites of the seed before the tab opens; each heart counts on from there.
        compose.waitForBadge(2, "Избранное")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        val iceberg = { synchronized(host.server.store) { host.server.store.favs.any { it.userId == 2 && it.productId == 4 } } }
        compose.onAllNodes(hasContentDescription("В избранное") and hasAnyAncestor(hasText("Роза «Айсберг»"))).onFirst().performClick()
        untilMain { compose.waitForIdle(); iceberg() }
        compose.waitForBadge(3, "Избранное")
        compose.waitUntilAtLeastOneExists(hasContentDescription("Убрать из избранного") and hasAnyAncestor(hasText("Роза «Айсберг»")), 10_000)
        compose.onAllNodes(hasContentDescription("Убрать из избранного") and hasAnyAncestor(hasText("Роза «Айсберг»"))).onFirst().performClick()
        untilMain { compose.waitForIdle(); !iceberg() }
    }
}
