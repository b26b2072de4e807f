/*
 * Building blocks of the settings screen: section headers, cards of clickable rows, the parts of
 * the logout and message dialogs, and the problem-report dialog. The caller owns the MutableState
 * flags that decide which dialog shows. ProfileCard and SupportCard change them through
 * StateSetterCallback, while NotificationsCard, AppCard and SecurityCard copy a collected
 * view-model flow into them on every composition. Logout and the problem report run in the view
 * model's scope, so they keep going after the composable that started them leaves composition.
 * confirmDialogInput reports its outcome through the message state, which MessageDialogText then
 * reads.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.settings.ThemeMode
import app.ui.components.ScreenContent
import app.ui.theme.DangerColor
import kotlinx.coroutines.launch

/** Юридические документы, открываемые из раздела поддержки; key — часть маршрута settings_document. */
enum class SettingsInfo(val key: String, val title: String) {
    /**
     * SupportCard draws one row per entry in declaration order, so this order is the order of the
     * rows on screen.
     */
    USER_AGREEMENT("user_agreement", "Пользовательское соглашение"),
    PRIVACY_POLICY("privacy_policy", "Политика конфиденциальности"),
}

@Composable
internal fun SettingsSectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge,
    )
}

@Composable
internal fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(16.dp)) {
        Column(content = content)
    }
}

/** Строка настроек: название, необязательное значение справа и стрелка. */
@Composable
internal fun SettingsRow(title: String, value: String? = null, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight takes all leftover width, so the optional value and the arrow stay at the
        // right edge whatever the title's length.
        Text(title, Modifier.weight(1f))
        // With a null value only the title and the arrow show.
        if (value != null) Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** Аккаунт: профиль, адреса, сроки доставки и оплата (о ней — сообщение в [messageState]). */
@Composable
internal fun ProfileCard(
    onEditProfile: () -> Unit,
    onAddresses: () -> Unit,
    onDelivery: () -> Unit,
    messageState: MutableState<String?>,
) {
    SettingsRow("Профиль", onClick = onEditProfile)
    SettingsRow("Адреса доставки", onClick = onAddresses)
    SettingsRow("Сроки доставки", onClick = onDelivery)
    // Payment opens no page; the row hands messageState to StateSetterCallback with kind 4 instead
    // of navigating.
    SettingsRow("Оплата", onClick = StateSetterCallback(messageState, 4)::invoke)
}

@Composable
internal fun NotificationsCard(viewModel: SettingsViewModel, onNotifications: () -> Unit, pushState: MutableState<Boolean>) {
    val push by viewModel.pushEnabled.collectAsState()
    // The collected value is written into the caller's state on every composition, so the caller
    // can read it outside this card.
    pushState.value = push
    // The value text follows the flow: true shows "Включены", false shows "Выключены".
    SettingsRow("Уведомления", if (push) "Включены" else "Выключены", onNotifications)
}

@Composable
internal fun AppCard(onAppearance: () -> Unit, viewModel: SettingsViewModel, darkState: MutableState<Boolean>) {
    val theme by viewModel.themeMode.collectAsState()
    // Only DARK sets the flag, so SYSTEM leaves it false even when the system itself is dark.
    darkState.value = theme == ThemeMode.DARK
    // The when covers every ThemeMode entry with no else branch, so a new entry fails to compile
    // until it gets a label here.
    val label = when (theme) {
        ThemeMode.SYSTEM -> "Системная"
        ThemeMode.LIGHT -> "Светлая"
        ThemeMode.DARK -> "Тёмная"
    }
    SettingsRow("Оформление", label, onAppearance)
}

@Composable
internal fun SecurityCard(
    onSecurity: () -> Unit,
    viewModel: SettingsViewModel,
    onChangePassword: () -> Unit,
    biometricState: MutableState<Boolean>,
) {
    val available by viewModel.biometricAvailability.collectAsState()
    // The availability is only passed up to the caller; this card draws no biometric row of its
    // own.
    biometricState.value = available
    SettingsRow("PIN-код и биометрия", onClick = onSecurity)
    SettingsRow("Сменить пароль", onClick = onChangePassword)
}

@Composable
internal fun SupportCard(
    onFaq: () -> Unit,
    onOpenDocument: (SettingsInfo?) -> Unit,
    messageState: MutableState<String?>,
    reportDialogState: MutableState<Boolean>,
) {
    SettingsRow("Частые вопросы", onClick = onFaq)
    // Kind 0 of StateSetterCallback is used with the report dialog's flag.
    SettingsRow("Сообщить о проблеме", onClick = StateSetterCallback(reportDialogState, 0)::invoke)
    // Each row passes its own entry to onOpenDocument; null, which the parameter type allows, is
    // never passed from here.
    SettingsInfo.entries.forEach { info -> SettingsRow(info.title, onClick = { onOpenDocument(info) }) }
}

@Composable
internal fun DialogActionLabel() {
    // The icon, spacer and text have no layout of their own, so whatever layout the caller places
    // them in arranges them.
    Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null, tint = DangerColor)
    Spacer(Modifier.width(8.dp))
    Text("Выйти из аккаунта", color = DangerColor)
}

@Composable
internal fun SecondaryButtonLabel() {
    Text("Удалить аккаунт", color = DangerColor)
}

/** «Выйти» в подтверждении: выход из аккаунта, затем [onLoggedOut]. */
@Composable
internal fun ConfirmDialogConfirmButton(viewModel: SettingsViewModel, onLoggedOut: () -> Unit, dialogState: MutableState<Boolean>) {
    // The dialog flag is cleared before the coroutine starts, so the dialog closes at once instead
    // of staying open while logout runs.
    TextButton(onClick = {
        dialogState.value = false
        viewModel.viewModelScope.launch {
            // logout is awaited before onLoggedOut; if logout throws, onLoggedOut is never called.
            viewModel.authRepository.logout()
            onLoggedOut()
        }
    }) { Text("Выйти", color = DangerColor) }
}

@Composable
internal fun ConfirmDialogDismissButton(dialogState: MutableState<Boolean>) {
    // Cancel only changes the flag, through kind 1 of StateSetterCallback; nothing else happens.
    TextButton(onClick = StateSetterCallback(dialogState, 1)::invoke) { Text("Отмена") }
}

@Composable
internal fun ConfirmDialogTitle() = Text("Выйти из аккаунта?")

@Composable
internal fun ConfirmDialogText() = Text("PIN-код и сохранённые данные будут удалены с этого устройства.")

@Composable
internal fun MessageDialogConfirmButton(messageState: MutableState<String?>) {
    // Kind 2 of StateSetterCallback is used with the message state to close the dialog.
    TextButton(onClick = StateSetterCallback(messageState, 2)::invoke) { Text("Понятно") }
}

@Composable
internal fun MessageDialogTitle() = Text("Информация")

/**
 * A null message shows as empty text rather than failing.
 */
@Composable
internal fun MessageDialogText(messageState: MutableState<String?>) = Text(messageState.value.orEmpty())

/**
 * Сообщение о проблеме: текст уходит в [onConfirm]. Рисуется поверх экрана в его же окне, над
 * затемнением; нажатие на затемнение закрывает его.
 */
@Composable
internal fun InputDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // The text survives recompositions but is reset once the dialog leaves composition, so each
    // opening starts empty.
    var text by remember { mutableStateOf("") }
    // The box fills the screen with the scrim at 32 % alpha; a tap on it calls onDismiss with no
    // ripple, since indication is null.
    Box(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f))
            .clickable(interactionSource = null, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // The card's empty click handler takes taps inside the card, so they do not reach the
        // backdrop's handler and dismiss the dialog.
        Card(Modifier.padding(24.dp).fillMaxWidth().clickable(interactionSource = null, indication = null) {}, shape = RoundedCornerShape(28.dp)) {
            Column(Modifier.padding(24.dp)) {
                Text("Сообщить о проблеме", style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(16.dp))
                OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text("Опишите проблему") })
                Spacer(Modifier.height(16.dp))
                Row(Modifier.align(Alignment.End)) {
                    TextButton(onClick = onDismiss) { Text("Отмена") }
                    // Send is enabled only for non-blank text, and the text goes out untrimmed:
                    // for "  сломалось " confirmDialogInput sends "сломалось".
                    TextButton(onClick = { onConfirm(text) }, enabled = text.isNotBlank()) { Text("Отправить") }
                }
            }
        }
    }
}

/** Отправляет сообщение о проблеме; итог показывается в диалоге сообщения. */
internal fun confirmDialogInput(
    viewModel: SettingsViewModel,
    inputDialogState: MutableState<Boolean>,
    messageState: MutableState<String?>,
    input: String,
) {
    // The input dialog closes before the request starts; the result arrives later through
    // messageState.
    inputDialogState.value = false
    viewModel.viewModelScope.launch {
        // On success the message state gets the thank-you text; on failure it gets the exception's
        // message, or the fixed fallback when that message is null.
        viewModel.supportRepository.reportProblem(input.trim()).fold(
            onSuccess = { messageState.value = "Спасибо! Сообщение отправлено, мы разберёмся." },
            onFailure = { messageState.value = it.message ?: "Не удалось отправить сообщение" },
        )
    }
}

/** Биометрия на странице безопасности: строка PushNotificationsSection с переключателем вида 7. */
@Composable
internal fun BiometricCardContent(viewModel: SettingsViewModel, biometricEnabled: State<Boolean>) {
    PushNotificationsSection(viewModel, biometricEnabled, 1).invoke(currentComposer, 0)
}

/** Строка «Список активных сессий», открывает их диалог. */
@Composable
internal fun SessionsCardContent(showSessionsDialog: MutableState<Boolean>) {
    ScreenContent(showSessionsDialog, 14)()
}

@Composable
internal fun SessionsDialogTitle() {
    Text("Активные сессии")
}

@Composable
internal fun SessionsDialogText() {
    Text("Вход выполнен на этом устройстве.")
}

@Composable
internal fun SessionsDialogConfirmButton(showSessionsDialog: MutableState<Boolean>) {
    TextButton(onClick = { showSessionsDialog.value = false }) { Text("Закрыть") }
}
