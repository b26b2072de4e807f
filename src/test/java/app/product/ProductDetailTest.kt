/*
 * UI tests of the product page in MainActivity on a fixed phone-sized screen, in two classes
 * against the stub server. One class runs as a guest; the other's rule signs the customer in
 * first. Each test opens a product from the home screen by tapping the first node with its name
 * and waits for the page's text to load. It then scrolls the first scrollable node to reach lower
 * sections. Several tests read the server's store to confirm that favourites, new reviews and
 * deletions reached it, and one adds reviews to the store before the app starts.
 */
package app.product

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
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
import androidx.compose.ui.test.performTextInput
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
import testhost.signedIn
import stubs.server.ReviewRec

/** The product page from home: its text, characteristics and reviews, then two of it into the cart; a guest's heart asks to sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ProductDetailTest {
    /**
     * With no setup block the session stays a guest, which the heart test below relies on.
     */
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun productFromHomeShowsItsPageAndGoesIntoTheCart() {
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        // onFirst takes the first match, because onNodeWithText would fail if the name appeared
        // more than once on home.
        compose.onAllNodesWithText("Роза «Айсберг»").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Описание"), 10_000)
        compose.onNodeWithText("Неприхотливая флорибунда с белыми цветками до заморозков.").assertExists()
        compose.onNodeWithText("690 ₽").assertExists()
        // substring = true lets the description match without knowing the photo count that
        // follows.
        compose.onNodeWithContentDescription("Роза «Айсберг», фото 1 из", substring = true).assertExists()
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        page.performScrollToNode(hasText("Внешний вид"))
        // The characteristics cards with their indicators: colours, the aroma's level, the frost-zone map and its legend.
        compose.onNodeWithText("Белый").assertExists()
        compose.onNodeWithContentDescription("Уровень: 1 из 4").assertExists()
        // The growing conditions start closed, as the server marks them; a tap opens them.
        page.performScrollToNode(hasText("Условия выращивания"))
        // Asserting absence before the tap shows the section starts collapsed, not only that it
        // can open.
        compose.onNodeWithText("Зона 5: от -29° до -23° C").assertDoesNotExist()
        compose.onNodeWithText("Условия выращивания").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Зона 5: от -29° до -23° C"), 10_000)
        page.performScrollToNode(hasText("Зона 6: от -23° до -18° C"))
        compose.onNodeWithContentDescription("Нет").assertExists()
        // The section's text blocks: their heading and text.
        page.performScrollToNode(hasText("Уход"))
        compose.onNodeWithText("Полив раз в неделю, весной — подкормка комплексным удобрением.").assertExists()
        // The reviews load after the product.
        compose.waitUntilAtLeastOneExists(hasText("Светлана"), 10_000)
        page.performScrollToNode(hasText("Светлана"))
        println("[product] page:\n" + compose.onRoot(useUnmergedTree = true).printToString())

        page.performScrollToNode(hasText("В корзину"))
        compose.onNodeWithContentDescription("Увеличить количество").performClick()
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
            // Review n gets id 100 + n and a date string that grows with n. They are added before
            // passSplash, so the very first reviews load already includes them.
            host.server.store.reviews += ReviewRec(4, null, ReviewDto(100 + n, "Покупатель $n", 5, "Хорошо растёт", "2099-01-%02d".format(n)))
        }
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        compose.onAllNodesWithText("Роза «Айсберг»").onFirst().performClick()
        // Waiting on the last added review confirms the first page has arrived before the seeded
        // review's absence is asserted.
        compose.waitUntilAtLeastOneExists(hasText("Покупатель 11"), 10_000)
        compose.onNodeWithText("Светлана").assertDoesNotExist()
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        page.performScrollToNode(hasText("Показать ещё"))
        compose.onNodeWithText("Показать ещё").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Светлана"), 10_000)
        // Once the second page brings in the seeded review, no further page is offered and the
        // button is gone.
        compose.onNodeWithText("Показать ещё").assertDoesNotExist()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun guestHeartAsksToSignIn() {
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        compose.onAllNodesWithText("Роза «Айсберг»").onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasContentDescription("В избранное"), 10_000)
        compose.onNodeWithContentDescription("В избранное").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Избранное доступно после входа в аккаунт"), 10_000)
        // The sign-in form's forgotten-password link shows the app moved on to sign-in after the
        // message.
        compose.waitUntilAtLeastOneExists(hasText("Забыли пароль?"), 10_000)
    }
}

/** The product page of the customer's account: the heart, one's own review and a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ProductAccountTest {
    /**
     * This rule signs the customer in before the activity launches, so the heart and review
     * actions on the page act for the account.
     */
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule { host.signedIn() }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    private fun open(name: String) {
        compose.passSplash("Главная")
        compose.waitUntilAtLeastOneExists(hasText(name), 10_000)
        compose.onAllNodesWithText(name).onFirst().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Описание"), 10_000)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun heartMakesTheProductAFavouriteOfTheAccount() {
        open("Роза «Айсберг»")
        compose.onNodeWithContentDescription("В избранное").performClick()
        // The heart's description switching to the remove action shows the UI updated; the store
        // check then confirms the server recorded user 2 with product 4.
        compose.waitUntilAtLeastOneExists(hasContentDescription("Убрать из избранного"), 10_000)
        assert(host.server.store.favs.any { it.userId == 2 && it.productId == 4 })
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun ownReviewIsDeleted() {
        open("Роза «Глория Дей»")
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        // Reviews load after the product, so the delete button is waited for before scrolling to
        // it.
        compose.waitUntilAtLeastOneExists(hasText("Удалить отзыв"), 10_000)
        page.performScrollToNode(hasText("Удалить отзыв"))
        compose.onNodeWithText("Удалить отзыв").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Отзыв удалён"), 10_000)
        // The own review's author line must disappear while another author's review stays, so only
        // that one review is removed.
        compose.waitUntilDoesNotExist(hasText("Мария С."), 10_000)
        assert(host.server.store.reviews.none { it.dto.id == 1 })
        compose.onNodeWithText("Анна").assertExists()
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun reviewWrittenFromThePageIsTheServers() {
        open("Роза «Айсберг»")
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        compose.waitUntilAtLeastOneExists(hasText("Написать отзыв"), 10_000)
        page.performScrollToNode(hasText("Написать отзыв"))
        compose.onNodeWithText("Написать отзыв").performClick()
        // Both the send button and the product name are waited for, so the form and its product
        // are loaded before any input.
        compose.waitUntilAtLeastOneExists(hasText("Отправить"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Роза «Айсберг»"), 10_000)
        compose.onNodeWithContentDescription("Оценка 5").performClick()
        compose.onNodeWithText("Ваш отзыв").performTextInput("Цветёт до морозов")
        compose.onNodeWithText("Согласен на публикацию отзыва").performClick()
        compose.onNodeWithText("Отправить").performClick()
        // Back on the page, the review is the server's and in the list.
        compose.waitUntilDoesNotExist(hasText("Отправить"), 10_000)
        compose.waitUntilAtLeastOneExists(hasText("Цветёт до морозов"), 10_000)
        assert(host.server.store.reviews.any { it.productId == 4 && it.userId == 2 && it.dto.rating == 5 })
    }
}
