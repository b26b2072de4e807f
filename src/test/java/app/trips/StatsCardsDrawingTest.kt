/*
 * Composes the sales and summary cards, the add-photo button content, the trip-completed card and
 * a two-slice sales chart inside ToggleDefaults.ToggleContent at text scale 1.0. It then checks
 * their positions in dp and the texts each part derives from its arguments. Bounds come from
 * getUnclippedBoundsInRoot, so each expected offset is the sum of the paddings set in this tree
 * plus each body's own padding. HostActivityRule runs at order 0, before the compose rule starts a
 * plain ComponentActivity, and a screenshot is written at the end.
 */
package app.trips

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import app.reviews.ReviewButtonContent
import app.ui.theme.ColorPalette
import app.ui.theme.ToggleDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testhost.HostActivityRule
import testhost.screenshot
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The admin stats cards (decompiled Column bodies) in a Row, and a decompiled button body, inside the app theme. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h720dp")
class StatsCardsDrawingTest {
    @get:Rule(order = 0) val host = HostActivityRule()

    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun drawsSalesAndSummaryCards() {
        // The palette colour is passed to Color as its packed ULong value; the summary cards below
        // take it back as a Long through value.
        val primary = Color(ColorPalette.primaryColor.toULong())
        compose.setContent {
            val body = @Composable {
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    Column(Modifier.padding(16.dp)) {
                        // invoke is given this Card's Column scope, the current composer and 0, so
                        // the card body lays out inside the Card.
                        Card(Modifier.fillMaxWidth()) { SalesCard("48 200 ₽", 12, "к прошлому месяцу").invoke(this, currentComposer, 0) }
                        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            Card(Modifier.weight(1f)) {
                                // The arguments are value, colour, subtitle, change in percent and
                                // period text; the next card's -8 is checked below as -8% за
                                // месяц.
                                SummaryCard("37", primary.value.toLong(), "Заказов всего", 5, "за месяц").invoke(this, currentComposer, 0)
                            }
                            Card(Modifier.weight(1f)) {
                                SummaryCard("-1 300 ₽", primary.value.toLong(), "Прибыль", -8, "за месяц").invoke(this, currentComposer, 0)
                            }
                        }
                        OutlinedButton({}, Modifier.padding(top = 12.dp).testTag("addPhoto")) {
                            ReviewButtonContent.ADD_PHOTO.invoke(this, currentComposer, 0)
                        }
                        Card(Modifier.fillMaxWidth().padding(top = 12.dp)) { OrderActionSingletons.TripCompletedCard(this) }
                        Card(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                            SectionState {
                                // Slices of 300 and 100 sum to 400, so Выручка is 300 / 400 = 75%,
                                // the label asserted below.
                                salesBarChart(listOf(PieSlice("Выручка", 300, primary), PieSlice("Затраты на доставку", 100, Color(ColorPalette.onSurfaceColor.toULong()))))
                            }
                        }
                    }
                }
            }
            ToggleDefaults.ToggleContent(false, 1.0f, f0.g_2.b(11, body, currentComposer), currentComposer, 0)
        }

        // SalesCard: caption, value and growth line stacked in a Column padded by 20 dp.
        val caption = compose.onNodeWithText("Сумма продаж").getUnclippedBoundsInRoot()
        val value = compose.onNodeWithText("48 200 ₽").getUnclippedBoundsInRoot()
        val growth = compose.onNodeWithText("+12% к прошлому месяцу").getUnclippedBoundsInRoot()
        assertTrue(caption.bottom <= value.top && value.bottom <= growth.top)
        // 36 dp is 16 from the outer Column's padding plus the 20 the sales card body adds.
        assertEquals(16.dp + 20.dp, caption.left)
        assertEquals(caption.left, value.left)

        // SummaryCard: two cards side by side in the Row, each a padded Column.
        val orders = compose.onNodeWithText("37").getUnclippedBoundsInRoot()
        val profit = compose.onNodeWithText("-1 300 ₽").getUnclippedBoundsInRoot()
        assertEquals(orders.top, profit.top)
        // The two equal-weight cards share one row, so the left card's text must end before the
        // right card's text begins.
        assertTrue(orders.right < profit.left)
        // 32 dp is the outer 16 plus 16 inside the summary card, so that body pads 16 where
        // SalesCard pads 20.
        assertEquals(16.dp + 16.dp, orders.left)
        val subtitle = compose.onNodeWithText("Заказов всего").getUnclippedBoundsInRoot()
        assertTrue(orders.bottom <= subtitle.top)
        compose.onNodeWithText("-8% за месяц").assertExists()
        compose.onNodeWithText("Выручка: 75%").assertExists()
        compose.onNodeWithText("Поездка завершена", substring = true).assertExists()

        // The add-photo button body: 24 dp icon, an 8 dp Spacer, then the label, after the button's 24 dp inset.
        val button = compose.onNodeWithTag("addPhoto").getUnclippedBoundsInRoot()
        val addPhoto = compose.onNodeWithText("Добавить фото", useUnmergedTree = true).getUnclippedBoundsInRoot()
        // Worked example: from the button's left edge, a 24 dp inset, a 24 dp icon and an 8 dp
        // spacer put the label 56 dp in. The unmerged tree is needed because a button merges its
        // text into its own node, whose bounds start at button.left.
        assertEquals(button.left + 24.dp + 24.dp + 8.dp, addPhoto.left)

        // Only checks that the screenshot file is not empty; the image itself is not compared.
        assertTrue(compose.screenshot("stats-cards").length() > 0)
    }
}
