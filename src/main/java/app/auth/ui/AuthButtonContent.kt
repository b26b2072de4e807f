/*
 * Maps a button's position to the content drawn inside that button's row, so the auth screens can
 * choose a label by index. Positions 0 and 2 to 6 each give a single text. Position 1 puts an icon
 * and an 8dp gap before its text. Any other index, including a negative one, falls back to the
 * cancel label.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Button labels of the auth screens, selected by position
internal fun AuthButtonContent(index: Int): @Composable RowScope.() -> Unit = when (index) {
    // Each branch returns a new lambda. Nothing is drawn until the button calls it in its
    // RowScope.
    0 -> {
        {
            Text(
                text = "Войти",
                fontWeight = W0.z_2.h,
            )
        }
    }
    1 -> {
        {
            // The icon has no content description, so screen readers rely only on the text that
            // follows it.
            Icon(
                A0.d_2.t(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "Войти по биометрии",
                fontWeight = W0.z_2.f,
            )
        }
    }
    2 -> {
        {
            Text(text = "Забыли пароль?")
        }
    }
    3 -> {
        {
            Text(text = "Нет аккаунта? Зарегистрироваться")
        }
    }
    4 -> {
        { Text(text = "Закрыть") }
    }
    5 -> {
        {
            Text(text = "Отправить код ещё раз")
        }
    }
    6 -> {
        { Text(text = "Продолжить") }
    }
    else -> {
        { Text(text = "Отмена") }
    }
}
