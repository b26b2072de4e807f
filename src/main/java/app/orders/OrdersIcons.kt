package app.orders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The order page's back arrow (ContentLambda kind 17, in ScreenContent2's order bar). */
object OrdersIcons {
    @JvmField val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
}
