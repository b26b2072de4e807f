package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** [TopBar] with a one-line [title] and the "Назад" arrow calling [onBack]. */
@Composable
fun BackTopBar(title: String, onBack: () -> Unit) {
    BackTopBar({ Text(title, maxLines = 1, style = MaterialTheme.typography.titleMedium) }, onBack)
}

/** [TopBar] with the [title] slot (a ScreenContent title kind) and the "Назад" arrow calling [onBack]. */
@Composable
fun BackTopBar(title: @Composable () -> Unit, onBack: () -> Unit) {
    TopBar(
        title = title,
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") } },
    )
}
