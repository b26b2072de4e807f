package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The title above a section of the FAQ. */
@Composable
fun FaqSectionTitle(title: String) {
    Text(
        title,
        Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
}

/** The card holding a section's rows; [content] is the section's row lambda (ScreenContentLambda kind 13). */
@Composable
fun FaqSectionCard(content: (Any?, Any?) -> Any?) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        content(currentComposer, 0)
    }
}
