/*
 * Builds a scrollable settings screen as a callable class whose invoke lays out five sections,
 * each a SectionHeader over a SettingsCard, then a danger-coloured outlined button, a text button,
 * an optional version line and bottom spacing. All behaviour comes in as callbacks and
 * MutableState holders owned by the caller. The screen reads and writes those holders directly, so
 * setting showSheetState, errorState or showDialogState opens or closes the matching dialog on the
 * next recomposition. errorState is passed to the profile card, the support card and the input
 * handler, so a message set by any of them shows the same dialog.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.DangerColor

/**
 * Holds no state of its own: every field is fixed at construction and handed through to the cards,
 * buttons and dialogs below, so one holder can be written by one card and read by a dialog.
 */
internal class PasswordChangeContent(
    private val viewModel: SettingsViewModel,
    private val onNewPasswordChange: () -> Unit,
    private val onConfirmPasswordChange: () -> Unit,
    private val onCodeChange: () -> Unit,
    private val onSubmit: () -> Unit,
    private val errorState: MutableState<String?>,
    private val onNext: () -> Unit,
    private val notificationsState: MutableState<Boolean>,
    private val onSecurityClick: () -> Unit,
    private val securityState: MutableState<Boolean>,
    private val onSupportClick: () -> Unit,
    private val onSupportAction: () -> Unit,
    private val supportState: MutableState<Boolean>,
    private val onPrivacyClick: () -> Unit,
    private val onInfoChange: (SettingsInfo?) -> Unit,
    private val showDialogState: MutableState<Boolean>,
    private val showSheetState: MutableState<Boolean>,
    private val versionState: MutableState<String>,
    private val onRetry: () -> Unit,
) {

    /**
     * Renders only the plain title text with default style and no padding.
     */
    @Composable
    private fun SectionHeader(title: String) {
        Text(
            text = title,
        )
    }

    /**
     * Being an operator, it lets the caller write content(padding). Applying padding before
     * fillMaxSize and verticalScroll keeps the insets outside the scrolling area.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            SectionHeader("Аккаунт")

            SettingsCard {
                ProfileCard(
                    onConfirmPasswordChange,
                    onCodeChange,
                    onSubmit,
                    errorState
                )
            }

            SectionHeader("Уведомления")

            SettingsCard {
                NotificationsCard(
                    viewModel,
                    onNext,
                    notificationsState
                )
            }

            SectionHeader("Приложение")

            SettingsCard {
                AppCard(
                    onSecurityClick,
                    viewModel,
                    securityState
                )
            }

            SectionHeader("Безопасность")

            SettingsCard {
                SecurityCard(
                    onSupportClick,
                    viewModel,
                    onSupportAction,
                    supportState
                )
            }

            SectionHeader("Поддержка")

            SettingsCard {
                SupportCard(
                    onPrivacyClick,
                    onInfoChange,
                    errorState,
                    showDialogState
                )
            }

            Spacer(
                modifier = Modifier.height(24.dp)
            )

            // Keyless remember gives the button the same onClick instance on every recomposition.
            // The click only raises showSheetState, and the check after the Column then shows the
            // dialog.
            val onOpenConfirmDialog: () -> Unit = remember { { showSheetState.value = true } }
            OutlinedButton(
                onClick = onOpenConfirmDialog,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(12),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = DangerColor)
            ) {
                DialogActionLabel()
            }

            // Calls onNewPasswordChange directly, with no dialog in between.
            TextButton(
                onClick = onNewPasswordChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                SecondaryButtonLabel()
            }

            // A blank or empty version hides both the line and its 16dp spacer. For example, "1.2"
            // shows "Версия 1.2", while " " shows nothing.
            if (versionState.value.isNotBlank()) {
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                Text(
                    text = "Версия ${versionState.value}",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Spacer(
                modifier = Modifier.height(32.dp)
            )
        }

        // The three dialog checks are independent and sit after the Column, so any combination can
        // be open at once above the content. Back press or an outside tap resets the flag here,
        // and both buttons get showSheetState so they can close it too.
        if (showSheetState.value) {
            val onDismiss: () -> Unit = remember { { showSheetState.value = false } }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { ConfirmDialogConfirmButton(viewModel, onRetry, showSheetState) },
                dismissButton = { ConfirmDialogDismissButton(showSheetState) },
                title = { ConfirmDialogTitle() },
                text = { ConfirmDialogText() }
            )
        }
        // Shows while errorState holds a message and dismissing clears it to null. The lambda is
        // remembered inside the branch, so it is dropped when the dialog closes and rebuilt the
        // next time it opens.
        if (errorState.value != null) {
            val onDismiss: () -> Unit = remember { { errorState.value = null } }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { MessageDialogConfirmButton(errorState) },
                title = { MessageDialogTitle() },
                text = { MessageDialogText(errorState) }
            )
        }
        if (showDialogState.value) {
            val onDismiss: () -> Unit = remember { { showDialogState.value = false } }
            // Keyed on viewModel, so a new view model instance rebuilds the handler. The entered
            // text goes to confirmDialogInput together with the dialog flag and errorState.
            val onConfirm: (String) -> Unit = remember(viewModel) {
                { input -> confirmDialogInput(viewModel, showDialogState, errorState, input) }
            }
            InputDialog(onDismiss, onConfirm)
        }
    }
}
