package info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import X.invokeComposable

/** A titled group of label–text rows: the FAQ's sections. */
typealias InfoSection = app.settings2.FaqSection

object InfoRows {
    /** One row of a section card: the label in bold over its text. */
    @JvmStatic
    fun infoRow(label: String, text: String, composer: Composer, changed: Int) = composer.invokeComposable {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(label, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            Text(text, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
