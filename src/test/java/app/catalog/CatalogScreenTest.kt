package app.catalog

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import app.auth.SecureTokenStore
import com.ixvelor.plants.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import testhost.StubServerRule
import testhost.unlockWithPin
import testhost.passSplash
import testhost.waitForBadge
import testhost.signedIn
import testhost.untilMain

/**
 * The catalog tab from the start: chips and search reload the grid, pages load on scroll, a card
 * puts its product in the cart and toggles the favourite (a guest is asked to sign in), a failed
 * load is retried and the grid is pulled to refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CatalogScreenTest {
    @get:Rule(order = -1) val test = TestName()

    /** The tests of an account start signed in as the customer of the seed, with a PIN. */
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        if (test.methodName.startsWith("accounts")) {
            host.signedIn("maria@example.com")
            SecureTokenStore(ApplicationProvider.getApplicationContext<Application>()).savePin("2580")
        }
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** The heart of the card named [name]: the card's one button. */
    private fun heartOf(name: String) = compose.onNode(
        hasAnyAncestor(hasText(name)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
    )

    @OptIn(ExperimentalTestApi::class)
    private fun openCatalog() {
        compose.onNodeWithText("Каталог").performClick()
        // Home, which shows the rose too, is gone first: the rose is then the catalog's first page.
        compose.waitUntilDoesNotExist(hasText("Хиты продаж"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Роза «Глория Дей»"), 20_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun chipsToggleAndSearchReloadTheGrid() {
        compose.passSplash("Главная")
        openCatalog()
        compose.onNodeWithText("Кустарники").performClick()
        compose.waitUntilDoesNotExist(hasText("Роза «Глория Дей»"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Сирень «Красавица Москвы»"), 10_000)
        // The shrubs' sorts come as a second row; the chip comes before the card that names its sort.
        compose.waitUntilAtLeastOneExists(hasText("Все сорта"), 10_000)
        compose.onAllNodesWithText("Гортензии").onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText("Сирень «Красавица Москвы»"), 10_000)
        compose.onNodeWithText("Гортензия метельчатая «Лаймлайт»").assertExists()
        // The chosen category tapped again is dropped: every plant again.
        compose.onNodeWithText("Кустарники").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Яблоня «Антоновка»"), 10_000)
        compose.onNode(hasSetTextAction() and hasText("Поиск растений")).performTextInput("Сирень")
        compose.waitUntilDoesNotExist(hasText("Яблоня «Антоновка»"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Сирень «Красавица Москвы»"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun nextPagesLoadAsTheLastCardShows() {
        // Pages of four: the peony, tenth of the plants, is on the third page.
        host.server.store.pageSize = 4
        compose.passSplash("Главная")
        openCatalog()
        // Swipes up until the peony shows, waiting a little after each for a page to come.
        for (i in 0 until 60) {
            if (compose.onAllNodesWithText("Пион «Сара Бернар»").fetchSemanticsNodes().isNotEmpty()) break
            compose.onAllNodes(hasScrollToIndexAction()).onLast().performTouchInput { swipeUp() }
            runCatching { compose.waitUntilAtLeastOneExists(hasText("Пион «Сара Бернар»"), 1_000) }
        }
        compose.waitUntilAtLeastOneExists(hasText("Пион «Сара Бернар»"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun guestsCardFillsTheCartAndItsHeartAsksForSignIn() {
        compose.passSplash("Главная")
        openCatalog()
        compose.onAllNodesWithContentDescription("В корзину").onFirst().performClick()
        compose.waitForBadge(1)
        compose.onNodeWithContentDescription("Увеличить количество").performClick()
        compose.waitForBadge(2)
        heartOf("Роза «Глория Дей»").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Избранное доступно после входа в аккаунт"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun accountsHeartSavesTheFavourite() {
        compose.unlockWithPin()
        openCatalog()
        heartOf("Роза «Глория Дей»").performClick()
        untilMain { compose.waitForIdle(); synchronized(host.server.store) { host.server.store.favs.any { it.userId == 2 && it.productId == 1 } } }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun failedLoadIsRetriedAndThePullRefreshes() {
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        val port = host.server.port
        host.server.stop()
        compose.onNodeWithText("Каталог").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Повторить"), 20_000)
        host.server = StubServer.start(port)
        compose.onNodeWithText("Повторить").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Глория Дей»"), 20_000)
        // The categories failed with the first load: the pull brings them, and the rose taken off sale goes.
        val store = host.server.store
        synchronized(store) { store.products[1] = store.products[1]!!.copy(archived = true) }
        compose.onAllNodes(hasScrollToIndexAction()).onLast().performTouchInput { swipeDown() }
        compose.waitUntilDoesNotExist(hasText("Роза «Глория Дей»"), 20_000)
        compose.waitUntilAtLeastOneExists(hasText("Розы"), 10_000)
    }
}
