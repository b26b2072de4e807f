package app.settings2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.components.BackArrow
import app.ui.components.barTitle

// The settings pages' bars that SettingsScreenLambda draws: each title, and the back arrow of each
// bar's navigation button.

/** The settings screen's bar (SettingsScreenLambda kind 0). */
object HeaderSlots {
    @JvmField val title = barTitle("Настройки")
}

/** The security page's bar (kinds 1 and 2). */
object SecurityBarSlots {
    @JvmField val title = barTitle("Безопасность")
    @JvmField val navigationIcon = BackArrow
}

/** The PIN change bar (kinds 5 and 6). */
object PinBarSlots {
    @JvmField val title = barTitle("Смена PIN-кода")
    @JvmField val navigationIcon = BackArrow
}

/** The password change page's bar (kinds 7 and 8). */
object PasswordBarSlots {
    @JvmField val title = barTitle("Смена пароля")
    @JvmField val navigationIcon = BackArrow
}

/** A back button alone (kind 9). */
object IconSlots {
    @JvmField val navigationIcon = BackArrow
}

/** The appearance page's bar: theme and text size (kinds 10 and 11). */
object ThemeBarSlots {
    @JvmField val title = barTitle("Оформление")
    @JvmField val navigationIcon = BackArrow
}

/** The notifications page's bar (kinds 12 and 13). */
object NotificationsBarSlots {
    @JvmField val title = barTitle("Уведомления")
    @JvmField val navigationIcon = BackArrow
}

/** The text size bar (kinds 14 and 15). */
object TextSizeBarSlots {
    @JvmField val title = barTitle("Размер текста")
    @JvmField val navigationIcon = BackArrow
}

/** The about bar (kinds 16 and 17). */
object AboutBarSlots {
    @JvmField val title = barTitle("О приложении")
    @JvmField val navigationIcon = BackArrow
}

/** The delivery addresses bar with its add button (kinds 18, 19 and the last kind). */
object AddressRepositoryHolder {
    @JvmField val title = barTitle("Адреса доставки")
    @JvmField val navigationIcon = BackArrow
    @JvmField val actionContent: @Composable RowScope.() -> Unit = { Text("Добавить") }
}
