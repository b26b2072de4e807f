/*
 * Builds the checkout address field inside an exposed dropdown box: a free-text field whose every
 * edit goes to selectAddress, with a menu of saved addresses below it. The shared expanded state
 * opens and closes the menu. The trailing icon appears only when there are suggestions.
 */
package screens

import X.Y_2
import X.invokeComposable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import app.checkout.OrderScreenContent
import app.ui.components.ScreenContent

/**
 * The address field with its menu of saved addresses (kind 2). Typing or picking an address sets it,
 * which starts the address check.
 */
@OptIn(ExperimentalMaterial3Api::class)
class z_2(
    private val state: CheckoutUiState,
    private val hasSuggestions: Boolean,
    private val viewModel: CheckoutViewModel,
    private val expanded: Y_2<Any?>,
    private val kind: Int,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) =
        composer.invokeComposable(scope, changed) {
            // hasSuggestions is passed as the anchor's enabled flag, so with no suggestions the
            // field does not open the menu. PrimaryEditable keeps the field typeable while it
            // anchors the menu.
            OutlinedTextField(
                value = state.address,
                onValueChange = { viewModel.selectAddress(it) },
                modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryEditable, hasSuggestions).fillMaxWidth(),
                label = { OrderScreenContent.addressLabel.invoke(currentComposer, 0) },
                trailingIcon = if (hasSuggestions) {
                    { ScreenContent(expanded, 4)() }
                } else null,
                minLines = 2,
            )
            // The menu shows only when expanded is true and there are suggestions, so a leftover
            // true with no suggestions keeps it closed. expanded.value is cast to Boolean, so any
            // other value throws. Dismissing sets it back to false.
            ExposedDropdownMenu(
                expanded = expanded.value as Boolean && hasSuggestions,
                onDismissRequest = { expanded.value = false },
            ) {
                // One item per saved address, in list order. An empty list gives an empty menu.
                for (address in state.savedAddresses) {
                    // Picking an item sets the address through the same selectAddress call as
                    // typing, then closes the menu.
                    DropdownMenuItem(
                        text = { Text(address.text) },
                        onClick = {
                            viewModel.selectAddress(address.text)
                            expanded.value = false
                        },
                    )
                }
            }
        }
}
