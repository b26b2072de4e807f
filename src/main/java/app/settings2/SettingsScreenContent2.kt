/*
 * Builds two scrollable settings screens: one with theme and text size choice cards, and one with
 * biometric and sessions sections plus a sessions dialog. Both apply the outer padding from the
 * caller and pass the view model and state holders down to the card contents, which read them and
 * call back into the view model. The sessions dialog is driven by a MutableState the caller owns,
 * and the sessions card, the dialog's dismissal and its confirm button all receive that same flag.
 */
package app.settings2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.TextSize
import app.settings.ThemeMode
import app.settings2.SettingsCard as SectionCard
import app.settings2.SettingsSectionHeader as SectionHeader

@Composable
internal fun SettingsScreenContent2(
    padding: PaddingValues,
    viewModel: SettingsViewModel,
    themeMode: State<ThemeMode>,
    textSize: State<TextSize>,
) {
    // The caller's padding is applied outside the scroll, so content never scrolls under it. The
    // 16 dp padding comes after verticalScroll and so moves with the content.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(
            text = "Тема",
            modifier = Modifier.padding(bottom = 8.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // The named argument themeMode selects the theme overload, while textSize below
            // selects the text size overload.
            ChoiceCardContent(
                viewModel = viewModel,
                themeMode = themeMode
            )
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = "Размер текста",
            modifier = Modifier.padding(bottom = 8.dp),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            ChoiceCardContent(
                viewModel = viewModel,
                textSize = textSize
            )
        }
    }
}

/**
 * Биометрия и сессии; при showSessionsDialog показывается диалог.
 */
@Composable
internal fun SecurityScreenContent(
    padding: PaddingValues,
    viewModel: SettingsViewModel,
    biometricEnabled: State<Boolean>,
    showSessionsDialog: MutableState<Boolean>,
) {
    // Unlike the appearance screen, no inner 16 dp padding is added after the scroll.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        SectionHeader("Биометрия")
        SectionCard {
            BiometricCardContent(viewModel, biometricEnabled)
        }
        SectionHeader("Сессии")
        SectionCard {
            SessionsCardContent(showSessionsDialog)
        }
    }
    // The dialog sits outside the scrolling column and appears whenever the shared flag is true.
    // Tapping outside it or pressing back clears the flag, and the confirm button receives the
    // same flag.
    if (showSessionsDialog.value) {
        AlertDialog(
            onDismissRequest = { showSessionsDialog.value = false },
            confirmButton = { SessionsDialogConfirmButton(showSessionsDialog) },
            title = { SessionsDialogTitle() },
            text = { SessionsDialogText() }
        )
    }
}
