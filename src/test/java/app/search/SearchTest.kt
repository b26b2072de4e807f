/*
 * A single UI test of search in MainActivity, run as a guest against the stub server on a fixed
 * phone-sized screen. It types a query into the screen's one text field and checks which products
 * match. It adds one result to the cart, opens another's page and comes back. Finally it clears
 * the field and types a query that matches nothing.
 */
package app.search

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.passSplash

/** Search, opened from home's search button: products found go to the cart and open their page; a query without them says so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SearchTest {
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun queryFindsProductsThatOpenAndANonsenseQueryFindsNothing() {
        compose.passSplash("Главная")
        compose.onNodeWithContentDescription("Поиск").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Поиск растений"), 10_000)
        // onNode needs exactly one editable node on screen, so this also checks the search screen
        // has a single text field.
        compose.onNode(hasSetTextAction()).performTextInput("яблоня")
        compose.waitUntilAtLeastOneExists(hasText("Яблоня «Мельба»"), 10_000)
        compose.onNodeWithText("Яблоня «Антоновка»").assertExists()
        // A product that does not match the query is absent, so the results are filtered rather
        // than the whole catalogue.
        compose.onNodeWithText("Роза «Айсберг»").assertDoesNotExist()
        println("[search] results:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        // A card's + puts the product in the cart, and the card then shows its stepper.
        compose.onAllNodesWithContentDescription("В корзину").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasContentDescription("Увеличить количество"), 10_000)

        compose.onNodeWithText("Яблоня «Мельба»").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Описание"), 10_000)
        compose.onNodeWithContentDescription("Назад").performClick()
        // Waiting on the result again after going back shows the query and its results survive the
        // trip to the product page.
        compose.waitUntilAtLeastOneExists(hasText("Яблоня «Мельба»"), 10_000)

        // Clearing the field clears the results.
        compose.onNodeWithContentDescription("Очистить").performClick()
        // This is asserted right after the tap, without waiting, so clearing must empty the
        // results at once.
        compose.onNodeWithText("Яблоня «Мельба»").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).performTextInput("баобаб")
        // The empty-result message is waited for because the search completes after the text is
        // typed.
        compose.waitUntilAtLeastOneExists(hasText("Ничего не найдено"), 10_000)
        println("[search] nothing found:\n" + compose.onRoot(useUnmergedTree = true).printToString())
    }
}
