/*
 * Covers the catalog's filter sheet through MainActivity on the stub server, and ProductFilter's
 * rules directly. The UI test types a minimum above the maximum and sees the error and a disabled
 * apply button. It then resets, applies the discount-only option and waits for the grid to change.
 * The model test checks when a price range is invalid, how selected facet values become query
 * terms, and that a key left with no selected values is dropped.
 */
package app.catalog

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsNotEnabled
import com.ixvelor.plants.MainActivity
import com.ixvelor.plants.domain.model.ProductFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testhost.StubServerRule
import testhost.passSplash

/** The catalog's filter sheet, from the start: the price error, reset, and a discount filter applied. */
@RunWith(RobolectricTestRunner::class)
class CatalogFilterTest {
    @get:Rule(order = 0) val host = StubServerRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun priceErrorResetAndDiscountOnly() {
        // Waits past the splash until the home screen shows.
        compose.passSplash("Главная")
        compose.onNodeWithText("Каталог").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Роза «Пьер де Ронсар»"), 20_000)
        compose.onNodeWithContentDescription("Фильтры").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Только со скидкой"), 10_000)
        // The sheet's price fields, not the catalog's search field behind it.
        val prices = compose.onAllNodes(hasSetTextAction() and !hasText("Поиск растений"))
        // The first match is taken as the minimum field and the second as the maximum.
        prices[0].performTextInput("2000")
        prices[1].performTextInput("1000")
        compose.onNodeWithText("Минимальная цена больше максимальной").assertExists()
        compose.onNodeWithText("Применить").assertIsNotEnabled()
        compose.onNodeWithText("Сбросить").performClick()
        // Reset clears both prices, so the error goes.
        compose.waitUntilDoesNotExist(hasText("Минимальная цена больше максимальной"), 5_000)
        compose.onNodeWithText("Только со скидкой").performClick()
        compose.onNodeWithText("Применить").performClick()
        // Only discounted plants stay: «Пьер де Ронсар» has no discount, «Глория Дей» has one.
        compose.waitUntilDoesNotExist(hasText("Роза «Пьер де Ронсар»"), 20_000)
        compose.waitUntilAtLeastOneExists(hasText("Роза «Глория Дей»"), 10_000)
        // The option's label is gone, which shows that the sheet closed after Apply.
        assertEquals(0, compose.onAllNodesWithText("Только со скидкой").fetchSemanticsNodes().size)
    }

    @Test
    fun filterValidityAndActiveCount() {
        // Invalid only when both bounds are set and the minimum is above the maximum; an equal
        // pair or a single bound is valid.
        assertTrue(ProductFilter(minPrice = 2000, maxPrice = 1000).hasInvalidPrice)
        assertFalse(ProductFilter(minPrice = 1000, maxPrice = 1000).hasInvalidPrice)
        assertFalse(ProductFilter(minPrice = 2000).hasInvalidPrice)
        val filter = ProductFilter(minPrice = 1, maxPrice = 5, discountOnly = true).withValue("color", "red", true).withValue("color", "white", true)
        assertEquals(4, filter.activeCount)
        // One term per selected value, written as key:value in the order the values were added.
        assertEquals(listOf("color:red", "color:white"), filter.facetQuery())
        // Unselecting the last value of a key removes the key, rather than leaving it empty.
        assertFalse(filter.withValue("color", "red", false).withValue("color", "white", false).selected.containsKey("color"))
        assertFalse(ProductFilter().isActive)
    }
}
