package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The profile editing page's bar: its title and back arrow (ContentLambda kinds 21 and 22). */
object ProfileTopBar {
    @JvmField val title: @Composable () -> Unit = { Text("Профиль", maxLines = 1, style = MaterialTheme.typography.titleMedium) }
    @JvmField val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
}
