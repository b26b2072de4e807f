/*
 * Draws one of several Compose content blocks from a single object that is itself a composable
 * function of one argument, so it can be passed wherever a `@Composable (Any?) -> Unit` slot is
 * expected. `kind` picks the branch inside `invoke`, and `payload` is cast to the type that branch
 * needs. The branches cover a catalog screen body, a date picker, a trip-creation label, a trip
 * summary card, a characteristic section, a frost-zone legend and, for any other kind, a user
 * header. The `scope` argument is read only by kind 0, which treats it as the enclosing padding.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.CartState
import app.catalog.ui.CatalogViewModelContent
import app.ui.characteristics.ItemRow
import app.ui.components.formatIsoDate
import app.ui.theme.ColorPalette
import app.trips.TripsListUiState
import com.ixvelor.plants.domain.model.CharacteristicSection
import com.ixvelor.plants.domain.model.FrostZone
import com.ixvelor.plants.domain.model.Trip
import com.ixvelor.plants.domain.model.User

/**
 * Composable content block; [kind] selects which content is drawn and
 * [payload] carries the data it needs.
 */
class ScreenContentRenderer(
    val kind: Int,
    val payload: Any?
) : @Composable (Any?) -> Unit {

    /**
     * The opt-in is needed because the `DatePicker` and `DatePickerState` used by kind 1 are
     * experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(scope: Any?) {
        // Each branch casts `payload` without a check, so a `kind` paired with a payload of
        // another type fails with `ClassCastException` at composition time rather than drawing
        // nothing.
        when (kind) {
            0 -> {
                // Kind 0 also requires `scope` to be `PaddingValues`, as a scaffold content lambda
                // supplies, and applies it as padding so the catalog clears the surrounding bars.
                val innerPadding = scope as PaddingValues
                val cart = payload as CartState
                // Keyed on the cart instance, the callback object is reused across recompositions
                // and rebuilt only when a different `CartState` arrives.
                val onAction = remember(cart) { ScreenActionCallback(cart, 1) }
                // Arguments are positional: the cart, the padded modifier, seven nulls, then the
                // remembered callback last.
                CatalogViewModelContent(
                    cart,
                    Modifier.padding(innerPadding),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    onAction,
                )
            }

            1 -> {
                // The picker state comes from the caller, so the selected date survives
                // recomposition here and is read back from that state; the mode toggle is hidden.
                DatePicker(state = payload as DatePickerState, showModeToggle = false)
            }

            2 -> {
                val state = payload as TripsListUiState
                // While a trip is being created, the branch shows a small spinner in place of the
                // "Create trip" label, and the spinner is tinted `onPrimary` so it stays visible
                // on a primary-colored container.
                if (state.isCreating) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    Text("Создать поездку", fontWeight = FontWeight.Bold)
                }
            }

            3 -> {
                val trip = payload as Trip
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // A blank title, including one made only of spaces, falls back to "Trip
                        // from <date>", so such a card shows the formatted date twice: once in the
                        // title and again at the right of the same row.
                        val titleText = if (trip.title.isBlank()) "Поездка от ${formatIsoDate(trip.date)}"
                        else trip.title
                        Text(titleText, fontWeight = FontWeight.Bold)
                        val dateText = formatIsoDate(trip.date)
                        Text(
                            dateText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        val driverText = "Водитель: ${trip.driverUsername}"
                        Text(driverText, style = MaterialTheme.typography.bodySmall)
                        val statusText = if (trip.isCompleted) "Завершена" else "В пути"
                        // Completed trips get the muted variant color; trips still under way ("on
                        // the road") are highlighted with the palette's tertiary color.
                        val statusColor = if (trip.isCompleted) MaterialTheme.colorScheme.onSurfaceVariant
                        else Color(ColorPalette.tertiaryColor.toULong())
                        Text(
                            statusText,
                            color = statusColor,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The count comes from the size of the orders list, so a trip with no
                        // orders reads "0 заказ(ов)".
                        val orderCountText = "${trip.orders.size} заказ(ов)"
                        Text(orderCountText, style = MaterialTheme.typography.bodySmall)
                        // Revenue is printed with Kotlin's default string form of
                        // `ordersTotalCost` followed by the ruble sign, with no rounding or
                        // grouping applied.
                        val revenueText = "Выручка: ${trip.ordersTotalCost} \u20BD"
                        Text(
                            revenueText,
                            color = Color(ColorPalette.tertiaryColor.toULong()),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Expenses shown are the sum of general expenses and fuel; for example,
                        // 500 plus 1200 prints "Расходы: 1700 ₽".
                        val expensesText = "Расходы: ${trip.totalExpensesCost + trip.totalFuelCost} \u20BD"
                        Text(
                            expensesText,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // The duration text is used exactly as the trip provides it, with no
                        // formatting in this code.
                        Text(
                            trip.totalTimeDisplay,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }

            4 -> {
                val section = payload as CharacteristicSection
                Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 14.dp)) {
                    // Texts always come before items; an entry with an empty title drops only its
                    // heading, and its body text is still drawn with bottom spacing even if that
                    // text is empty.
                    section.texts.forEach { textEntry ->
                        if (textEntry.title.isNotEmpty()) {
                            Text(
                                textEntry.title,
                                modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        Text(
                            textEntry.text,
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // A divider goes before every item except a first item with no texts above it
                    section.items.forEachIndexed { index, item ->
                        if (index > 0 || section.texts.isNotEmpty()) {
                            HorizontalDivider(
                                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
                            )
                        }
                        // Each characteristic item is drawn by `ItemRow` inside the same padded
                        // column, directly under its divider.
                        ItemRow(item = item)
                    }
                }
            }

            // Each zone becomes one row: a 14 dp rounded swatch, then a label such as "Зона 5: от
            // -29° до -23° C" built from the zone's fields; an empty list draws nothing.
            5 -> {
                (payload as List<FrostZone>).forEach { zone ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The swatch fills with `zone.argb` and gets a thin outline border, so a
                        // very light or transparent zone color still shows an edge.
                        Box(
                            modifier = Modifier
                                .size(14.dp)
                                .background(Color(zone.argb), RoundedCornerShape(4.dp))
                                .border(0.5.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(4.dp))
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        val zoneText = "Зона ${zone.zone}: от ${zone.fromTemp}° до ${zone.toTemp}° C"
                        Text(zoneText, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }

            else -> {
                // Any kind outside 0–5, including negative values, lands here, so the payload must
                // then be a `User`.
                val user = payload as User
                Row(
                    modifier = Modifier.padding(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is drawn 56 dp wide on a circle of the tertiary color at 15% alpha,
                    // padded 12 dp inside, and tinted with the full tertiary color; the content
                    // description is null.
                    Icon(
                        Z6.l.v(),
                        null,
                        modifier = Modifier
                            .size(56.dp)
                            .background(Color(ColorPalette.tertiaryColor.toULong()).copy(alpha = 0.15f), CircleShape)
                            .padding(12.dp),
                        tint = Color(ColorPalette.tertiaryColor.toULong())
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Column {
                        Text(
                            user.displayName,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            user.email,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The phone line is added only when the user has a profile and that
                        // profile has a non-null phone; an empty phone string still renders as an
                        // empty line.
                        val phone = user.profile?.phone
                        if (phone != null) {
                            Text(
                                phone,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }
}
