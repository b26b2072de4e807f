/*
 * Supplies the fixed text label for a button row that leads to the cart.
 */
package app.ui.characteristics

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CartButtonContent: @Composable RowScope.() -> Unit = {
    Text("Перейти в корзину")
}
