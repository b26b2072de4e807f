/*
 * Renders an admin statistics screen. `show` collects the view model's state, and once a `period`
 * is present it hands that period to `periodStats`. `periodStats` lays out a period selector, a
 * total card, six metric cards and a two-slice pie chart. Tapping a segment passes that option's
 * key from `periodOptions` to the view model's `selectPeriod`, and any new state the view model
 * emits recomposes the screen through `collectAsState`. Each card looks up its growth percentage
 * in the period's `growth` map by a fixed string key, and `growthIndicator` turns that number into
 * a colored up or down arrow with a signed label.
 */
@file:JvmName("StatsScreen")

package app.trips

import app.ui.theme.ColorPalette
import com.ixvelor.plants.domain.model.StatsPeriod
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Экран статистики для админки.
 *
 * @param onBack колбэк возврата назад
 * @param viewModel вью-модель статистики
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(
    onBack: () -> Unit,
    viewModel: AdminStatsViewModel = hiltViewModel(),
) {
    // `collectAsState` subscribes to the state flow and recomposes this function on every new
    // value, and the `by` delegate reads the current value at each use.
    val uiState by viewModel.state.collectAsState()

    // The Scaffold passes its inner padding to the content lambda, and that padding goes to
    // `periodStats` so the body starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { OrderScreenLambdas.statisticsTitle.invoke(currentComposer, 0) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        OrderScreenLambdas.backLabelStats.invoke(currentComposer, 0)
                    }
                },
            )
        },
    ) { padding ->
        val period = uiState.period
        // Copying the period into a local lets it smart-cast to non-null. While it is null the
        // body stays empty and only the top bar shows.
        if (period != null) {
            periodStats(
                period = period,
                selectedPeriod = uiState.selectedPeriod,
                onPeriodSelected = viewModel::selectPeriod,
                modifier = Modifier.padding(padding),
            )
        }
    }
}

/**
 * Wraps any content in a full-width rounded card under a fixed heading, so every caller gets the
 * same title whatever it puts inside.
 */
@Composable
fun SectionState(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Text(
                text = "Выручка и затраты на доставку",
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(12.dp))
            content()
        }
    }
}

@Composable
fun growthIndicator(
    value: Int,
    label: String,
) {
    // Zero counts as positive, so 0 shows an up arrow and "+0%". A value of -5 shows a down arrow
    // and "-5%", because the minus sign comes from the number itself and no prefix is added.
    val positive = value >= 0
    val color = Color((if (positive) ColorPalette.primaryColor else ColorPalette.onSurfaceColor).toULong())
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The arrow has no content description, so accessibility services read only the text below
        // it, which carries the same sign.
        Icon(
            imageVector = if (positive) Icons.AutoMirrored.Filled.TrendingUp else Icons.AutoMirrored.Filled.TrendingDown,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = color,
        )
        Text(
            text = "${if (positive) "+" else ""}$value% $label",
            modifier = Modifier.padding(start = 4.dp),
            color = color,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
fun salesBarChart(slices: List<PieSlice>) {
    // Negative values are clamped to zero before summing, so they add nothing to the total.
    // `safeTotal` keeps the divisor at least 1, which prevents division by zero when every value
    // is zero or negative.
    val total = slices.sumOf { max(0, it.value) }
    val safeTotal = max(1, total)
    // At least one strictly positive value is needed to draw arcs. An empty, all-zero or
    // all-negative list is drawn as a plain gray circle.
    val hasData = slices.any { it.value > 0 }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Круговая диаграмма: доля каждого сегмента от суммы неотрицательных значений
        Canvas(modifier = Modifier.size(140.dp)) {
            if (!hasData) {
                drawCircle(color = Color.LightGray)
            } else {
                // An angle of -90 degrees starts the first arc at the top, and each arc begins
                // where the previous one ended. For values 3000 and 1000, the total is 4000 and
                // the sweeps are 270 and 90, so the arcs cover -90..180 and 180..270.
                var startAngle = -90f
                for (slice in slices) {
                    // A clamped-to-zero slice gets a sweep of 0, so it draws nothing and leaves
                    // `startAngle` unchanged.
                    val sweep = max(0, slice.value).toFloat() / safeTotal * 360f
                    drawArc(
                        color = slice.color,
                        startAngle = startAngle,
                        sweepAngle = sweep,
                        useCenter = true,
                    )
                    startAngle += sweep
                }
            }
        }
        Spacer(modifier = Modifier.width(20.dp))
        Column {
            for (slice in slices) {
                // The legend percent divides the raw, unclamped value by `safeTotal` and rounds
                // it: 3000 of 4000 gives 75. A negative value gives a negative percent, so -500
                // against a total of 1000 shows -50. Rounded shares need not add up to 100: three
                // equal slices show 33 each.
                val percent = if (hasData) (slice.value.toFloat() / safeTotal * 100).roundToInt() else 0
                Row(
                    modifier = Modifier.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A small clipped Spacer with a background acts as the legend dot, drawn in
                    // the same color as its arc.
                    Spacer(
                        modifier = Modifier
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(slice.color),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text(
                            text = "${slice.label}: $percent%",
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        // Prints the raw slice value with the ruble sign, even when the slice was
                        // clamped out of the chart.
                        Text(
                            text = "${slice.value} ₽",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The caller supplies the modifier so a parent Row can give each card a weight. With the default
 * Unspecified `subtitlecolor`, the value text keeps the color it gets from the theme and style.
 */
@Composable
fun metricRow(
    label: String,
    subtitle: String,
    growth: Int,
    sublabel: String,
    modifier: Modifier,
    subtitlecolor: Color = Color.Unspecified,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
        ) {
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = subtitle,
                color = subtitlecolor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The growth line sits under the value and follows the sign rules of
            // `growthIndicator`.
            growthIndicator(growth, sublabel)
        }
    }
}

/**
 * Full-width card with the fixed heading "Сумма продаж" above the preformatted `value` string and
 * its growth line.
 */
@Composable
fun summaryMetric(
    value: String,
    growth: Int,
    label: String,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Text(
                text = "Сумма продаж",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
            Text(
                text = value,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            growthIndicator(growth, label)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun periodStats(
    period: StatsPeriod,
    selectedPeriod: String,
    onPeriodSelected: (String) -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier, which carries the Scaffold padding, comes first. The 16dp padding is
    // applied after `verticalScroll`, so it is part of the scrolled content and moves with it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier.fillMaxWidth(),
            space = 0.dp,
        ) {
            // Each Pair is destructured into a key and a label. `index` and `count` give each
            // segment the shape that fits its position in the row. A segment is marked selected
            // only when its key equals `selectedPeriod`, so an unknown value leaves none selected.
            periodOptions.forEachIndexed { index, (key, label) ->
                SegmentedButton(
                    selected = key == selectedPeriod,
                    onClick = { onPeriodSelected(key) },
                    shape = SegmentedButtonDefaults.itemShape(index = index, count = periodOptions.size),
                ) {
                    Text(text = label)
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A key missing from `growth` falls back to 0, which shows as "+0%" with an up arrow. The
        // same fallback applies to every card below.
        summaryMetric(
            value = "${period.totalCost} ₽",
            growth = period.growth["total_cost"] ?: 0,
            label = period.growthLabel,
        )

        // Three cards with weight 1f split the width that remains after the two 12dp gaps into
        // equal parts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            metricRow(
                label = "Заказов всего",
                subtitle = period.ordersTotal.toString(),
                growth = period.growth["orders_total"] ?: 0,
                sublabel = period.growthLabel,
                modifier = Modifier.weight(1f),
            )
            metricRow(
                label = "Оплачено",
                subtitle = period.ordersPaid.toString(),
                growth = period.growth["orders_paid"] ?: 0,
                sublabel = period.growthLabel,
                modifier = Modifier.weight(1f),
            )
            metricRow(
                label = "Новых",
                subtitle = period.ordersNew.toString(),
                growth = period.growth["orders_new"] ?: 0,
                sublabel = period.growthLabel,
                modifier = Modifier.weight(1f),
            )
        }

        // This row and the next hold two weighted cards each, so those cards are wider than the
        // ones in the three-card row above.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            metricRow(
                label = "Доставлено",
                subtitle = "${period.deliveredSum} ₽",
                growth = period.growth["delivered_sum"] ?: 0,
                sublabel = period.growthLabel,
                modifier = Modifier.weight(1f),
            )
            metricRow(
                label = "Не оплачено",
                subtitle = "${period.unpaidSum} ₽",
                growth = period.growth["unpaid_sum"] ?: 0,
                sublabel = period.growthLabel,
                modifier = Modifier.weight(1f),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            metricRow(
                label = "Затраты на доставку",
                subtitle = "${period.deliveryCosts} ₽",
                growth = period.growth["delivery_costs"] ?: 0,
                sublabel = period.growthLabel,
                modifier = Modifier.weight(1f),
            )
            metricRow(
                label = "Прибыль",
                subtitle = "${period.netProfit} ₽",
                growth = period.growth["net_profit"] ?: 0,
                sublabel = period.growthLabel,
                modifier = Modifier.weight(1f),
                subtitlecolor = Color((if (period.netProfit >= 0) ColorPalette.primaryColor else ColorPalette.onSurfaceColor).toULong()),
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        SectionState {
            // Charts total cost against delivery costs as shares of their sum. For example,
            // totalCost 3000 and deliveryCosts 1000 show as 75% and 25%.
            salesBarChart(
                listOf(
                    PieSlice("Выручка", period.totalCost, Color(ColorPalette.primaryColor.toULong())),
                    PieSlice("Затраты на доставку", period.deliveryCosts, Color(ColorPalette.onSurfaceColor.toULong())),
                ),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** Ключи периодов статистики и их подписи. */
val periodOptions = listOf(
    Pair("week", "Неделя"),
    Pair("month", "Месяц"),
    Pair("year", "Год"),
)
