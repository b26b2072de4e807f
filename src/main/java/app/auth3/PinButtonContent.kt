package app.auth3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Содержимое кнопок экранов PIN-кода. */
internal object PinButtonContent {
    /**
     * A RowScope receiver matches the Material3 Button content slot, so each lambda can be passed
     * as it is.
     */
    val enable: @Composable RowScope.() -> Unit = {
        Text("Включить", fontWeight = FontWeight.SemiBold)
    }

    val notNow: @Composable RowScope.() -> Unit = {
        Text("Не сейчас")
    }

    /**
     * The secondary colour keeps this exit action less prominent than the main buttons.
     */
    val forgotPin: @Composable RowScope.() -> Unit = {
        Text(
            "Забыли PIN? Выйти из аккаунта",
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
