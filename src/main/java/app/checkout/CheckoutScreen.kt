package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.address.ContentLambda
import app.catalog.ui.CheckoutForm
import app.ui.theme.Spacing

/**
 * The checkout (route checkout): contacts, the address with its saved-address menu and check, the
 * delivery window, the comment and the notices. An account's order opens at once; a guest's order
 * shows GuestOrderSuccess in place of the form.
 */
@Composable
fun CheckoutScreen(
    onOrderCreated: (Int) -> Unit,
    onGuestOrderDone: () -> Unit,
    onBack: () -> Unit,
    onLoginRequired: () -> Unit,
    viewModel: CheckoutViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val order = state.order
    if (order != null) {
        if (state.isLoggedIn) {
            // Keyed on the order, so it opens once for each new order.
            LaunchedEffect(order) { onOrderCreated(order.id) }
        } else {
            CheckoutForm.GuestOrderSuccess(order.id, state.email, onGuestOrderDone, onLoginRequired, currentComposer, 0)
        }
        return
    }
    if (state.showGuestNotice) {
        CheckoutForm.LoginPromptDialog(
            remember(viewModel) { CheckoutFieldUpdater(0, viewModel) },
            {
                viewModel.resetState()
                onLoginRequired()
            },
            { viewModel.resetState() },
            currentComposer, 0,
        )
    }
    Scaffold(
        topBar = {
            ContentLambda(onBack, 15).invoke(currentComposer, 0)
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
        ) {
            OutlinedTextField(
                value = state.name,
                onValueChange = { viewModel.setName(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenContent.fullNameLabel.invoke(currentComposer, 0) },
                singleLine = true,
            )
            OutlinedTextField(
                value = state.phone,
                onValueChange = { viewModel.setPhone(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenContent.phoneLabel.invoke(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
            // An account's e-mail comes from the account and is not edited here.
            if (state.isLoggedIn) {
                OutlinedTextField(
                    value = state.email,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    label = { OrderScreenContent.emailLabel.invoke(currentComposer, 0) },
                    trailingIcon = { OrderScreenContent.accountIcon.invoke(currentComposer, 0) },
                    supportingText = { OrderScreenContent.accountEmailHint.invoke(currentComposer, 0) },
                    singleLine = true,
                )
            } else {
                OutlinedTextField(
                    value = state.email,
                    onValueChange = { viewModel.setEmail(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { OrderScreenContent.requiredEmailLabel.invoke(currentComposer, 0) },
                    supportingText = { OrderScreenContent.emailCopyHint.invoke(currentComposer, 0) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                )
            }
            OutlinedTextField(
                value = state.extraEmail,
                onValueChange = { viewModel.setExtraEmail(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenContent.extraEmailLabel.invoke(currentComposer, 0) },
                placeholder = { OrderScreenContent.optionalHint.invoke(currentComposer, 0) },
                supportingText = { OrderScreenContent.extraEmailPrompt.invoke(currentComposer, 0) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
            )
            CheckoutForm.AddressField(state, viewModel, currentComposer, 0)
            CheckoutForm.AddressCheckStatus(state, currentComposer, 0)
            CheckoutForm.DeliveryDateField(state, viewModel, currentComposer, 0)
            OutlinedTextField(
                value = state.comment,
                onValueChange = { viewModel.setComment(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { OrderScreenContent.commentLabel.invoke(currentComposer, 0) },
                maxLines = 3,
            )
            CheckoutForm.DeliveryCostNotice(currentComposer, 0)
            // The form's first problem, shown above the button.
            val error = state.error
            if (error != null) {
                Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            CheckoutForm.PrivacyConsentNotice(currentComposer, 0)
            // Disabled while an order is on its way, so it is not placed twice.
            Button(
                onClick = { viewModel.submit() },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = !state.isLoading,
                shape = RoundedCornerShape(16.dp),
            ) {
                if (state.isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Text("Оформить заказ")
                }
            }
        }
    }
}
