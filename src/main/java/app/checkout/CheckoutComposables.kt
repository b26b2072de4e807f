package app.checkout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The delivery-window menu's first item, which leaves the window open. */
object CheckoutComposables {
    val firstItemText: @Composable () -> Unit = {
        Text("Не важно / уточню в комментарии")
    }
}
