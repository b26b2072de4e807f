package app.checkout.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.catalog.ui.CheckoutForm
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel

// The checkout form's sections, drawn by CheckoutForm's pieces.

/** The address with its saved-address menu. */
@Composable
fun AddressSection(state: CheckoutUiState, viewModel: CheckoutViewModel) =
    CheckoutForm.AddressField(state, viewModel, currentComposer, 0)

/** The address check under the address: checking, found, found roughly or not found. */
@Composable
fun DeliveryWindowSection(state: CheckoutUiState) = CheckoutForm.AddressCheckStatus(state, currentComposer, 0)

/** The delivery window menu with its note; nothing while there are no windows. */
@Composable
fun DeliveryDateSection(state: CheckoutUiState, viewModel: CheckoutViewModel) =
    CheckoutForm.DeliveryDateField(state, viewModel, currentComposer, 0)

/** The notice that delivery is paid apart from the goods. */
@Composable
fun PaymentSection() = CheckoutForm.DeliveryCostNotice(currentComposer, 0)

/** The consent notice above the order button, with the privacy policy link. */
@Composable
fun OrderNotice() = CheckoutForm.PrivacyConsentNotice(currentComposer, 0)
