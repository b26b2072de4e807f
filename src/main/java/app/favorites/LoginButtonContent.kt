/*
 * Button row content that shows a single medium-weight text label, used as a content lambda.
 */
package app.favorites

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val LoginButtonContent: @Composable RowScope.() -> Unit = {
    Text("Войти", fontWeight = FontWeight.Medium)
}
