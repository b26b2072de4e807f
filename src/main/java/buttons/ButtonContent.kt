package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Labels of the order card's two buttons: [index] 1 opens or closes the card ([flag] = open), 2
 * changes the status ([flag] = the order is delivered, so the status is final).
 */
fun ButtonContent(index: Int, flag: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        when (index) {
            1 -> if (flag) "Свернуть" else "Подробнее"
            else -> if (flag) "Доставлен" else "Статус"
        },
    )
}
