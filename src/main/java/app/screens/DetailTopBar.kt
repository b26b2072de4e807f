package app.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The sign-in page's bar: its title and back arrow (ContentLambda kinds 9 and 10). */
object DetailTopBar {
    @JvmField val title: @Composable () -> Unit = { Text("Вход", maxLines = 1, style = MaterialTheme.typography.titleMedium) }
    @JvmField val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
}
