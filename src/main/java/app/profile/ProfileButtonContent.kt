package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Содержимое кнопки сохранения профиля. */
val SaveButtonContent: @Composable RowScope.() -> Unit = {
    Text("Сохранить", fontWeight = FontWeight.SemiBold)
}

/** Содержимое кнопки выхода: иконка, отступ и подпись. */
val LogoutButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Выйти", fontWeight = FontWeight.SemiBold)
}

/** Содержимое кнопки входа. */
val LoginButtonContent: @Composable RowScope.() -> Unit = {
    Text("Войти", fontWeight = FontWeight.SemiBold)
}
