package app.settings2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The settings pages' bars that SettingsScreenLambda draws: each title, and the back arrow of each
// bar's navigation button.

private val backArrow: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }

private fun barTitle(text: String): @Composable () -> Unit = { Text(text, maxLines = 1, style = MaterialTheme.typography.titleMedium) }

/** The settings screen's bar (SettingsScreenLambda kind 0). */
object HeaderSlots {
    @JvmField val title = barTitle("Настройки")
}

/** The security page's bar (kinds 1 and 2). */
object SecurityBarSlots {
    @JvmField val title = barTitle("Безопасность")
    @JvmField val navigationIcon = backArrow
}

/** The PIN change bar (kinds 5 and 6). */
object PinBarSlots {
    @JvmField val title = barTitle("Смена PIN-кода")
    @JvmField val navigationIcon = backArrow
}

/** The password change page's bar (kinds 7 and 8). */
object PasswordBarSlots {
    @JvmField val title = barTitle("Смена пароля")
    @JvmField val navigationIcon = backArrow
}

/** A back button alone (kind 9). */
object IconSlots {
    @JvmField val navigationIcon = backArrow
}

/** The appearance page's bar: theme and text size (kinds 10 and 11). */
object ThemeBarSlots {
    @JvmField val title = barTitle("Оформление")
    @JvmField val navigationIcon = backArrow
}

/** The notifications page's bar (kinds 12 and 13). */
object HomeViewModel {
    @JvmField val title = barTitle("Уведомления")
    @JvmField val navigationIcon = backArrow
}

/** The text size bar (kinds 14 and 15). */
object TextSizeBarSlots {
    @JvmField val title = barTitle("Размер текста")
    @JvmField val navigationIcon = backArrow
}

/** The about bar (kinds 16 and 17). */
object AboutBarSlots {
    @JvmField val title = barTitle("О приложении")
    @JvmField val navigationIcon = backArrow
}

/** The delivery addresses bar with its add button (kinds 18, 19 and the last kind). */
object AddressRepositoryHolder {
    @JvmField val title = barTitle("Адреса доставки")
    @JvmField val navigationIcon = backArrow
    @JvmField val actionContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Добавить") }
}
