/*
 * Supplies composable content chosen by an integer kind: most kinds draw one Russian label, kind 8
 * draws an icon-and-text logout row, and kind 2 draws a scrollable FAQ page. The companion holds
 * one shared instance for each kind from 0 to 12, so callers can pass them wherever a content slot
 * is expected.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.FaqSectionCard
import components.FaqSectionTitle
import app.ui.theme.ColorPalette
import app.ui.ScreenContentLambda

// Content of buttons and screens; the receiver is the button's row scope, or the scaffold padding for kind 2
class ButtonContentLambda(val kind: Int) {
    /**
     * Kinds 1, 7 and 11 all render the same cancel label. Kind 12 and any unknown kind fall to the
     * else branch, which draws the same text as kind 5.
     */
    @Composable
    operator fun invoke(receiver: Any) = when (kind) {
        0 -> Text("Удалить")
        1 -> Text("Отмена")
        // Kind 2 casts the receiver to PaddingValues, so passing a row scope here throws
        // ClassCastException. Padding comes before fillMaxSize and scrolling so the page stays
        // inside the scaffold insets.
        2 -> Column(
            Modifier.padding(receiver as PaddingValues).fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // Each FAQ section yields a title, then a card whose body is ScreenContentLambda kind
            // 13 bound to that section. The trailing spacer leaves 16 dp under the last card.
            for (faq in FaqContent.faqSections) {
                FaqSectionTitle(faq.title)
                FaqSectionCard(ScreenContentLambda(13, faq))
            }
            Spacer(Modifier.height(16.dp))
        }
        3 -> Text("Отправить код ещё раз")
        4 -> Text("Готово", fontWeight = FontWeight.SemiBold)
        5 -> Text("Понятно")
        6 -> Text("Отправить")
        7 -> Text("Отмена")
        // Icon and text share one tint. Color(ULong) reads the number as Compose's packed color
        // value, so inverseSurfaceColor must already hold that encoding.
        8 -> {
            val color = ColorPalette.inverseSurfaceColor
            Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = null, tint = Color(color.toULong()))
            Spacer(Modifier.width(8.dp))
            Text("Выйти из аккаунта", color = Color(color.toULong()))
        }
        9 -> Text("Удалить аккаунт", color = Color(ColorPalette.inverseSurfaceColor.toULong()))
        10 -> Text("Выйти")
        11 -> Text("Отмена")
        else -> Text("Понятно")
    }

    /**
     * CANCEL_BUTTON (kind 0) shows the delete label, TEXT_BUTTON_SUBMIT (kind 1) shows the cancel
     * label, and TEXT_BUTTON_DEFAULT (kind 12) reaches the else branch.
     */
    companion object {
        val CANCEL_BUTTON = ButtonContentLambda(0)
        val TEXT_BUTTON_SUBMIT = ButtonContentLambda(1)
        val PADDING_CONTENT = ButtonContentLambda(2)
        val TEXT_BUTTON_CONFIRM = ButtonContentLambda(3)
        val BUTTON_READY = ButtonContentLambda(4)
        val TEXT_BUTTON_UNDERSTOOD = ButtonContentLambda(5)
        val TEXT_BUTTON_SEND_CODE = ButtonContentLambda(6)
        val TEXT_BUTTON_CANCEL_ALT = ButtonContentLambda(7)
        val OUTLINED_BUTTON_LOGOUT = ButtonContentLambda(8)
        val BUTTON_DELETE_ACCOUNT = ButtonContentLambda(9)
        val BUTTON_EXIT = ButtonContentLambda(10)
        val TEXT_BUTTON_OK = ButtonContentLambda(11)
        val TEXT_BUTTON_DEFAULT = ButtonContentLambda(12)
    }
}
