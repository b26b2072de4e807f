package app.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.ixvelor.plants.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import testhost.StubServerRule
import testhost.passSplash
import testhost.waitForBadge

/** Home from the start: a failed load and its retry, the cached sections at the next start and their refresh, and the cards' stepper and heart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class HomeScreenTest {
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** The stand-in back at a new address; the app finds it when a request to the old one fails. */
    private fun serverBack() {
        host.server = StubServer.start()
        System.setProperty("ixvelor.apiBaseUrl", host.server.apiUrl)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aFailedLoadRetriesThenTheNextStartsShowTheCachedSectionsAndTheirRefresh() {
        host.server.stop()
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Повторить"), 10_000)
        serverBack()
        compose.onNodeWithText("Повторить").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)

        // A second start of the app, with the server down again: the sections come from the cache.
        host.server.stop()
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.passSplash("Главная")
            compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
            compose.onNodeWithText("Наши сорта роз").assertExists()
            compose.onNodeWithText("Повторить").assertDoesNotExist()
            println("[home] cached sections:\n" + compose.onRoot().printToString())
        }

        // A third start with the server back and a product renamed there: the refresh replaces the cached sections.
        serverBack()
        host.server.store.products[4] = host.server.store.products[4]!!.copy(name = "Роза «Шнеевитхен»")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.passSplash("Главная")
            compose.waitUntilAtLeastOneExists(hasText("Роза «Шнеевитхен»"), 10_000)
            compose.onNodeWithText("Роза «Айсберг»").assertDoesNotExist()
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun plusAndMinusChangeTheCartAndAGuestsHeartAsksToSignIn() {
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        // The first card is Роза «Айсберг», the first of the bestsellers.
        compose.onAllNodesWithContentDescription("В корзину").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Добавлено в корзину"), 10_000)
        compose.waitForBadge(1)
        compose.onAllNodesWithContentDescription("Увеличить количество").onFirst().performClick()
        compose.waitForBadge(2)
        compose.waitUntilAtLeastOneExists(hasTestTag("quantity_stepper_input") and hasText("2"), 10_000)
        compose.onAllNodesWithContentDescription("Уменьшить количество").onFirst().performClick()
        compose.waitForBadge(1)
        compose.onAllNodesWithContentDescription("Убрать из корзины").onFirst().performClick()
        compose.waitForBadge(0)
        compose.waitUntilDoesNotExist(hasTestTag("quantity_stepper_input"), 10_000)

        // A guest's heart gives the sign-in prompt and the sign-in screen.
        compose.onAllNodesWithContentDescription("В избранное").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Избранное доступно после входа в аккаунт"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Забыли пароль?"), 10_000)
    }
}
