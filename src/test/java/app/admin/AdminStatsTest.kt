/*
 * Checks the admin statistics screen for a week and then a year against a stub server, reading the
 * screen as a flat list of its texts. Values are found by their position relative to a label, so
 * the checks depend on the order in which the screen lays out its texts. The legend check parses
 * each share and the sum after it, then recomputes the percentage from the sums.
 */
package app.admin

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.compose.ui.semantics.SemanticsProperties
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
import kotlin.math.roundToInt

/** The admin's statistics for a week and a year, with the chart's shares of revenue and delivery costs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AdminStatsTest {
    /**
     * Signs in as an admin before the compose rule at order 1 launches the activity; no PIN is
     * stored, so passSplash is used instead of unlockWithPin.
     */
    @get:Rule(order = 0) val host: StubServerRule = StubServerRule {
        host.signedIn("admin@example.com")
    }

    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Every Text value in the unmerged tree, in tree order; a node can hold several texts, hence
     * flatMap.
     */
    private fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** The chart's legend: each share and the sum under it, whose shares of their total it must show. */
    private fun checkShares() {
        val all = texts()
        val shares = listOf("Выручка: ", "Затраты на доставку: ").map { label ->
            val i = all.indexOfFirst { it.startsWith(label) && it.endsWith("%") }
            // Parsing needs the form "Выручка: 75%" then "300 ₽"; a sum with a space or decimal
            // part would make toInt throw.
            all[i].removePrefix(label).removeSuffix("%").toInt() to all[i + 1].removeSuffix(" ₽").toInt()
        }
        // coerceAtLeast(1) keeps the division defined when both sums are zero, where each share
        // must then read 0.
        val total = shares.sumOf { it.second }.coerceAtLeast(1)
        // Example: sums 300 and 100 give a total of 400, so the legend must show 75% and 25%.
        shares.forEach { (percent, sum) -> assertEquals((sum.toFloat() / total * 100).roundToInt(), percent) }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun statsShowTheWeekThenTheYear() {
        compose.passSplash("Главная")
        compose.activity.localeFlow.value = "admin_stats"
        compose.waitUntilAtLeastOneExists(hasText("Сумма продаж"), 10_000)
        // The first scrollable node is the page, kept for the scrolls below.
        val page = compose.onAllNodes(hasScrollAction()).onFirst()
        page.performScrollToNode(hasText("Выручка и затраты на доставку"))
        checkShares()
        // Each card gives its own growth: the week before holds only a cancelled order, so paid, new and unpaid grew from nothing.
        val all = texts()
        // The growth line is the second text after each card's label, so a change to a card's
        // layout breaks this index.
        for (label in listOf("Оплачено", "Новых", "Не оплачено")) assertEquals(label, "+100% к прошлой неделе", all[all.indexOf(label) + 2])
        println("[stats] week:\n" + compose.onRoot(useUnmergedTree = true).printToString())
        page.performScrollToNode(hasText("Год"))
        // After switching to the year, the comparison text changes to the previous year, and the
        // wait on it ensures the new data is shown before the shares are checked again.
        compose.onNodeWithText("Год").performClick()
        compose.waitUntilAtLeastOneExists(hasText("к прошлому году", substring = true), 5_000)
        page.performScrollToNode(hasText("Выручка и затраты на доставку"))
        checkShares()
    }
}
