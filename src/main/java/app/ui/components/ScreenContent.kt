/*
 * Renders one small piece of UI chosen by an integer index, and each branch reads or writes the
 * single State it was given. The constructor fixes both the state and the index, and invoke() must
 * run inside a composition. The type of state.value has to match what the chosen branch casts it
 * to, or the cast throws during composition. Button branches build their click handler with
 * remember, wrapping the same state plus a number specific to that branch, while the text field
 * and checkbox write back through the state cast to MutableState.
 */
package app.ui.components

import app.address.AddressLabels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.Trip
import icons.AppIcons
import list.Header
import app.orders.OrderDetailUiState
import app.ui.characteristics.ProductDetailUiState
import app.reviews.WriteReviewUiState
import settings.BackIcons
import settings.ProductFiltersContinuation
import settings.ScreenUiState
import settings.SettingsIcons
import sorts.SortsContinuation
import app.ui.theme.ColorPalette
import app.ui.theme.Spacing
import app.trips.ActionIcons
import app.trips.IconResources
import app.trips.TripDetailUiState

/**
 * Holds no UI state of its own, and because index never changes, the same instance always
 * recomposes the same branch.
 */
class ScreenContent(
    private val state: State<*>,
    private val index: Int,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Indices 0 through 19 each pick their own branch; any other value, negatives included,
        // falls through to the sort button in else.
        when (index) {
            // remember has no keys, so the ScreenCallback created on first composition is reused
            // on every later recomposition of this call site.
            0 -> TextButton(onClick = remember { ScreenCallback(state, 4) }, content = ScreenIcons.action)
            // toULong feeds Color's ULong constructor, which takes a packed color value rather
            // than an ARGB Int.
            1 -> FloatingActionButton(onClick = remember { ScreenCallback(state, 6) }, containerColor = Color(ColorPalette.primaryColor.toULong()), content = { AddressLabels.addAddressLabel(currentComposer, 0) })
            2 -> TextButton(onClick = remember { ScreenCallback(state, 10) }, content = ActionIcons.addIcon)
            3 -> TextButton(onClick = remember { ScreenCallback(state, 11) }, content = ActionIcons.editIcon)
            // Requires a Boolean value, which the trailing icon uses as the dropdown's expanded
            // flag.
            4 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            5 -> {
                // A null trip gives a null title, so the fallback caption also shows while no trip
                // is present.
                val trip: Trip? = (state.value as TripDetailUiState).trip
                val title = trip?.title
                // Falls back to the default caption when the trip has no usable title
                Text(text = if (title != null && !title.isBlank()) title else "Поездка", fontWeight = FontWeight.SemiBold)
            }
            6 -> TextButton(onClick = remember { ScreenCallback(state, 16) }, content = IconResources.deleteIcon)
            // Same Boolean precondition as index 4, and the same for index 8 below.
            7 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            8 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
            9 -> Column {
                Text(text = "Без аккаунта вы не сможете получать уведомления о статусах своих заказов, персональные скидки и другие предложения. Заказ будет принят, и мы свяжемся с вами по указанным контактам.")
                Spacer(Modifier.height(Spacing.small))
                val rowModifier = Modifier.fillMaxWidth()
                // Taps on the row's free space go to the remembered callback, while taps on the
                // Checkbox itself go to its own onCheckedChange.
                Row(
                    modifier = rowModifier.clickable(onClick = remember { ScreenCallback(state, 21) }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val checked = state.value as Boolean
                    // The cast requires the passed state to be mutable; storing the new Boolean
                    // recomposes this branch with the box toggled.
                    Checkbox(checked = checked, onCheckedChange = { (state as MutableState<Any?>).value = it })
                    Text(text = "Больше не показывать")
                }
            }
            10 -> {
                val order: Order? = (state.value as OrderDetailUiState).order
                // A null order or id leaves the suffix empty, so the caption ends with '#'; an id
                // of 42 gives "Заказ #42".
                Text(text = "Заказ #" + (order?.id?.toString() ?: ""), fontWeight = FontWeight.SemiBold)
            }
            11 -> {
                val product: Product? = (state.value as ProductDetailUiState).product
                // The fallback caption shows only when product or its name is null; an empty name
                // is shown as it is.
                Text(text = product?.name ?: "Товар")
            }
            // Shows the count only: a text of 15 characters renders "15/2000". length counts
            // UTF-16 units, and nothing here limits the input.
            12 -> Text(text = (state.value as WriteReviewUiState).text.length.toString() + "/" + 2000)
            13 -> TextButton(onClick = remember { ScreenCallback(state, 25) }, content = SettingsIcons.icon)
            14 -> {
                val icon = AppIcons.sessionsIcon()
                Header(icon, "Список активных сессий", "", false, remember { ScreenCallback(state, 28) })
            }
            15 -> TextButton(onClick = remember { ScreenCallback(state, 29) }, content = BackIcons.back)
            // Controlled field: each edit stores the new String in the state, and the next
            // recomposition reads it back as value.
            16 -> TextField(value = state.value as String, onValueChange = { (state as MutableState<Any?>).value = it }, modifier = Modifier.fillMaxWidth(), placeholder = ScreenUiState.placeholder)
            // Index 17, index 18 and the else branch use ProductFiltersContinuation instead of
            // ScreenCallback, each with its own number.
            17 -> TextButton(onClick = remember { ProductFiltersContinuation(state, 7) }, content = ScreenUiState.icon)
            18 -> TextButton(onClick = remember { ProductFiltersContinuation(state, 8) }, content = ScreenUiState.secondaryIcon)
            // Requires a non-null String; a null value throws NullPointerException from !!.
            19 -> Text(text = (state.value as String?)!!)
            else -> TextButton(onClick = remember { ProductFiltersContinuation(state, 10) }, content = SortsContinuation.icon)
        }
    }
}
