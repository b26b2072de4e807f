/*
 * Renders the VK ID sign-in part of the auth screen and the consent dialog that follows it.
 * AuthContent reads AuthUiState. When a code challenge is present, it draws an "or" divider and
 * the OneTap button, whose code and failure callbacks reach the view model through
 * AuthResultHandler2. When pendingConsent is set, it also opens AuthScaffold. AuthScaffold keeps
 * three checkbox flags in local state, draws one AuthScreen row per flag, and reports the flags on
 * confirm. User actions reach AuthViewModel only through its methods, and nothing here writes
 * AuthUiState directly.
 */
package app.auth.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import X.invokeComposable
import com.vk.id.auth.VKIDAuthUiParams
import com.vk.id.onetap.compose.onetap.OneTap

// VK ID client id; the VK button is hidden while it is blank
private const val VK_CLIENT_ID = "YOUR_VK_CLIENT_ID"

/**
 * Checkbox row with a text and an optional link button below the text.
 */
@Composable
fun AuthScreen(
    text: String,
    linkText: String?,
    onLinkClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean
) {
    // The whole row is clickable and flips the current value, so tapping the text toggles the box
    // just as the Checkbox does. Both paths end in onCheckedChange, and the row only shows the new
    // value once the caller passes it back as checked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Spacer(Modifier.width(4.dp))
        // weight(1f) gives the text column all the width left after the checkbox and spacer, so
        // long text wraps instead of pushing the row wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(text, style = MaterialTheme.typography.bodySmall)
            // A null linkText leaves the button out entirely, so onLinkClick is never called; that
            // is why the third row can pass an empty lambda.
            if (linkText != null) {
                TextButton(onClick = onLinkClick, modifier = Modifier.padding(0.dp)) {
                    Text(linkText)
                }
            }
        }
    }
}

/** The same row as compiled code calls it, with its composer first. */
fun AuthScreen(
    changed: Int,
    composer: Composer,
    text: String,
    linkText: String?,
    onLinkClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean
) = composer.invokeComposable { AuthScreen(text, linkText, onLinkClick, onCheckedChange, checked) }

/**
 * Agreements dialog; passes the three checkbox states to [onConfirm].
 */
@Composable
fun AuthScaffold(
    onConfirm: (Boolean, Boolean, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onNavigateToTerms: () -> Unit,
    onNavigateToPrivacy: () -> Unit,
) {
    // The flags start false and live only while the dialog is in composition. If it leaves and
    // later reappears, every box is unticked again.
    var termsAccepted by remember { mutableStateOf(false) }
    var personalDataAccepted by remember { mutableStateOf(false) }
    var emailMarketingAccepted by remember { mutableStateOf(false) }
    // Confirm hands over the three flags as they stand, ticked or not. Tapping outside the dialog
    // and pressing the cancel button both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(termsAccepted, personalDataAccepted, emailMarketingAccepted) }) {
                Text("Продолжить")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Отмена")
            }
        },
        title = { Text("Согласия") },
        text = {
            Column {
                // Each row writes its own state variable in onCheckedChange, and reading that
                // variable in checked makes the row recompose with the new value.
                AuthScreen(
                    text = "Я принимаю условия использования",
                    linkText = "Условия использования",
                    onLinkClick = onNavigateToTerms,
                    onCheckedChange = { termsAccepted = it },
                    checked = termsAccepted,
                )
                AuthScreen(
                    text = "Я согласен на обработку персональных данных",
                    linkText = "Политика конфиденциальности",
                    onLinkClick = onNavigateToPrivacy,
                    onCheckedChange = { personalDataAccepted = it },
                    checked = personalDataAccepted,
                )
                AuthScreen(
                    text = "Я хочу получать письма",
                    linkText = null,
                    onLinkClick = {},
                    onCheckedChange = { emailMarketingAccepted = it },
                    checked = emailMarketingAccepted,
                )
            }
        },
    )
}

/**
 * Emits nothing until VK_CLIENT_ID is non-blank and a code challenge exists. In that case the
 * agreements dialog below is skipped too, even with pendingConsent set.
 */
@Composable
fun AuthContent(
    uiState: AuthUiState,
    viewModel: AuthViewModel,
) {
    // VK ID OneTap button — shown when VK is configured
    if (VK_CLIENT_ID.isBlank() || uiState.vkCodeChallenge.isEmpty()) return
    Spacer(Modifier.height(16.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Two dividers of equal weight split the free width evenly, which centres the label
        // between them.
        HorizontalDivider(Modifier.weight(1f))
        Text(
            "  или  ",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        HorizontalDivider(Modifier.weight(1f))
    }
    Spacer(Modifier.height(12.dp))
    // Keying on vkState throws away and recreates OneTap whenever the state changes, so the button
    // is rebuilt with fresh auth params instead of keeping the old ones.
    key(uiState.vkState) {
        // onAuth is left empty, so results arrive only through onAuthCode and onFail. Both build
        // an AuthResultHandler2 around the view model and differ only in the second argument.
        OneTap(
            modifier = Modifier.fillMaxWidth(),
            onAuth = { _, _ -> },
            onAuthCode = { data, isCompletion -> AuthResultHandler2(viewModel, 0).invoke(data, isCompletion) },
            onFail = { oAuth, fail -> AuthResultHandler2(viewModel, 1).invoke(oAuth, fail) },
            signInAnotherAccountButtonEnabled = true,
            authParams = VKIDAuthUiParams.Builder().apply {
                setScopes(setOf("email"))
                // State and code challenge are the same AuthUiState values that gate this block
                // and key the button.
                setState(uiState.vkState)
                setCodeChallenge(uiState.vkCodeChallenge)
            }.build(),
        )
    }
    // The dialog stays up for as long as pendingConsent is non-null. Confirm and dismiss both hand
    // the decision to the view model.
    if (uiState.pendingConsent != null) {
        // The link buttons only call the view model's document methods, while confirm and dismiss
        // are the only callbacks that finish or cancel VK registration.
        AuthScaffold(
            onConfirm = { terms, personalData, emailMarketing ->
                viewModel.completeVkRegistration(terms, personalData, emailMarketing)
            },
            onDismiss = { viewModel.cancelVkRegistration() },
            onNavigateToTerms = { viewModel.showUserAgreement() },
            onNavigateToPrivacy = { viewModel.showPrivacyPolicy() },
        )
    }
}
