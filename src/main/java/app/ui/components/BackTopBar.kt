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
    BackTopBar(barTitle(title), onBack)
}

/** [TopBar] with the [title] slot (a ScreenContent title kind) and the "Назад" arrow calling [onBack]. */
@Composable
fun BackTopBar(title: @Composable () -> Unit, onBack: () -> Unit) {
    TopBar(
        title = title,
        navigationIcon = { IconButton(onClick = onBack, content = BackArrow) },
    )
}

/** The "Назад" arrow of the bars' back buttons. */
val BackArrow: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }

/** A bar's one-line [text] title. */
fun barTitle(text: String): @Composable () -> Unit = { Text(text, maxLines = 1, style = MaterialTheme.typography.titleMedium) }
