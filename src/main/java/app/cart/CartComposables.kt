package app.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The cart screen's fixed pieces: the checkout button's label. */
object CartComposables {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("Оформить заказ", fontWeight = FontWeight.SemiBold)
    }
}
