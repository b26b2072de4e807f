package app.extras

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The settings page's back arrow (ContentLambda's default kind, in the settings bar). */
object ExtraIcons {
    @JvmField val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
}
