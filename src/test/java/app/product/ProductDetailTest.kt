package app.product

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.core.network.ReviewDto
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testhost.StubServerRule
import testhost.passSplash
import stubs.server.ReviewRec

/** The product page from home: its text, characteristics and reviews, then two of it into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ProductDetailTest {
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun productFromHomeShowsItsPageAndGoesIntoTheCart() {
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        compose.onAllNodesWithText("Роза «Айсберг»").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Описание"), 10_000)
        compose.onNodeWithText("Неприхотливая флорибунда с белыми цветками до заморозков.").assertExists()
        compose.onNodeWithText("690 ₽").assertExists()
        compose.onNodeWithContentDescription("Роза «Айсберг», фото 1 из", substring = true).assertExists()
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        page.performScrollToNode(hasText("Внешний вид"))
        // The reviews load after the product.
        compose.waitUntilAtLeastOneExists(hasText("Светлана"), 10_000)
        page.performScrollToNode(hasText("Светлана"))
        println("[product] page:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        page.performScrollToNode(hasText("В корзину"))
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("2").assertExists()
        compose.onNodeWithText("В корзину").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Добавлено в корзину"), 10_000)
        // In the cart the page shows the cart line's stepper instead of the add button.
        compose.onNodeWithText("В корзину").assertDoesNotExist()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun moreReviewsLoadOnRequest() {
        // Eleven newer reviews put the seeded one on the second page of ten.
        for (n in 1..11) {
            host.server.store.reviews += ReviewRec(4, null, ReviewDto(100 + n, "Покупатель $n", 5, "Хорошо растёт", "2099-01-%02d".format(n)))
        }
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        compose.onAllNodesWithText("Роза «Айсберг»").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Покупатель 11"), 10_000)
        compose.onNodeWithText("Светлана").assertDoesNotExist()
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        page.performScrollToNode(hasText("Показать ещё"))
        compose.onNodeWithText("Показать ещё").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Светлана"), 10_000)
        compose.onNodeWithText("Показать ещё").assertDoesNotExist()
    }
}
