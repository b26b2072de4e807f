/*
 * Holds prebuilt composable lambdas for button contents and one card body. All but
 * TripCompletedCard are RowScope content placed inside a button's row, each holding a text label
 * and sometimes a leading icon. TripCompletedCard is ColumnScope content for a card. Each lambda
 * is created once when the object initializes, and every caller shares that same instance.
 */
package app.trips

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.icons.EditIcon
import app.ui.icons.ReadOnlyIcon
import app.ui.icons.SendIcon

/** Action button singletons */
object OrderActionSingletons {
    /**
     * CancelButton, CancelDialogButton, CancelOrderButton, CancelEditButton and CancelRouteButton
     * render the same label but are separate values, so editing one leaves the others unchanged.
     */
    val CancelButton: @Composable RowScope.() -> Unit = { Text("Отмена") }

    val ChangeStatusButton: @Composable RowScope.() -> Unit = { Text("Изменить статус") }

    val DeliveredStatusButton: @Composable RowScope.() -> Unit = { Text("Доставлен") }

    val CancelDialogButton: @Composable RowScope.() -> Unit = { Text("Отмена") }

    /**
     * The icon's contentDescription is null, so accessibility services announce only the text
     * label; the 18dp icon is followed by a 6dp gap.
     */
    val SendButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = SendIcon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("Отправить")
    }

    val CancelOrderButton: @Composable RowScope.() -> Unit = { Text("Отмена") }

    /**
     * The label is a single minus-sign character, not the ASCII hyphen.
     */
    val MinusButton: @Composable RowScope.() -> Unit = { Text("−") }

    val PlusButton: @Composable RowScope.() -> Unit = { Text("+") }

    val EditButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = EditIcon, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text("Изменить")
    }

    /**
     * The text uses the theme's error color. DeleteButton and DeleteOrderButton set no color, so
     * they keep the button's content color.
     */
    val DeleteStatusButton: @Composable RowScope.() -> Unit = {
        Text("Удалить", color = MaterialTheme.colorScheme.error)
    }

    val DeleteButton: @Composable RowScope.() -> Unit = { Text("Удалить") }

    val CancelEditButton: @Composable RowScope.() -> Unit = { Text("Отмена") }

    val DeleteOrderButton: @Composable RowScope.() -> Unit = { Text("Удалить") }

    val SaveButton: @Composable RowScope.() -> Unit = { Text("Сохранить") }

    val RemoveButton: @Composable RowScope.() -> Unit = { Text("Убрать") }

    val AddOrdersButton: @Composable RowScope.() -> Unit = { Text("Добавить заказы") }

    val AddButton: @Composable RowScope.() -> Unit = { Text("Добавить") }

    /**
     * Uses the filled Download icon from the Material icon set, with an 8dp gap, wider than the
     * 6dp gap in SendButton and EditButton.
     */
    val OpenAndSaveButton: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.Download, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Открыть и сохранить")
    }

    val DeleteRouteButton: @Composable RowScope.() -> Unit = {
        Text("Удалить", color = MaterialTheme.colorScheme.error)
    }

    val CancelRouteButton: @Composable RowScope.() -> Unit = { Text("Отмена") }

    /**
     * Only callable inside a ColumnScope, such as a card's content. The Row fills the width, has
     * 16dp padding and centers the icon and text vertically.
     */
    val TripCompletedCard: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = ReadOnlyIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.width(12.dp))
            // The icon and text share onSurfaceVariant, which gives the notice a muted look. The
            // long message wraps within the padded row.
            Text(
                "Поездка завершена и доступна только для чтения. Можно редактировать пометки и просматривать/скачивать чеки.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
