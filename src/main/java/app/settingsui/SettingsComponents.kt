package app.settingsui

import androidx.compose.runtime.currentComposer
import app.settings2.SettingsScreenLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings2.PasswordChangeContent
import app.settings2.SettingsInfo
import app.settings2.SettingsViewModel

/**
 * Главный экран настроек: аккаунт, уведомления, приложение, безопасность, поддержка, выход,
 * удаление аккаунта и версия. Колбэки идут в порядке кодов ProfileNavigationActions 0–8.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onDeleteAccount: () -> Unit,
    onLoggedOut: () -> Unit,
    onEditProfile: () -> Unit,
    onAddresses: () -> Unit,
    onDelivery: () -> Unit,
    onNotifications: () -> Unit,
    onAppearance: () -> Unit,
    onSecurity: () -> Unit,
    onChangePassword: () -> Unit,
    onOpenDocument: (String) -> Unit,
    onFaq: () -> Unit,
    onBack: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val messageState = remember { mutableStateOf<String?>(null) }
    val pushState = remember { mutableStateOf(false) }
    val darkState = remember { mutableStateOf(false) }
    val biometricState = remember { mutableStateOf(false) }
    val reportDialogState = remember { mutableStateOf(false) }
    val logoutDialogState = remember { mutableStateOf(false) }
    val versionState = remember { mutableStateOf("") }
    versionState.value = viewModel.appVersion.collectAsState().value
    val content = PasswordChangeContent(
        viewModel, onDeleteAccount, onEditProfile, onAddresses, onDelivery, messageState, onNotifications, pushState,
        onAppearance, darkState, onSecurity, onChangePassword, biometricState, onFaq,
        { info: SettingsInfo? -> if (info != null) onOpenDocument(info.key) },
        reportDialogState, logoutDialogState, versionState, onLoggedOut,
    )
    Scaffold(
        topBar = { SettingsScreenLambda(onBack, 0).invoke(currentComposer, 0) },
    ) { padding -> content(padding) }
}

/** Строка с переключателем. */
@Composable
fun SettingsSwitchRow(icon: ImageVector?, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
        }
        Text(title, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
