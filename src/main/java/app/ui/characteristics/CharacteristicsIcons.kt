package app.ui.characteristics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The product page's back arrow (ContentLambda kind 20, in ScreenContent2's product bar). */
object CharacteristicsIcons {
    @JvmField val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
}
