/*
 * Draws an IconLabel inside the composer it is given, as a vertically centred row: the icon, an 8
 * dp gap, then the text.
 */
package icons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import labels.IconLabel
import X.invokeComposable

object IconLabelViews {
    /** The label's icon at [iconSize] dp, then its text. */
    @JvmStatic
    fun iconLabel(label: IconLabel, modifier: Modifier?, iconSize: Int, composer: Composer, changed: Int) = composer.invokeComposable {
        // A null modifier stands for the empty Modifier.
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            // The label's icon must be non-null, or this line throws. iconSize is taken in dp, so
            // 24 gives a 24.dp square, and the icon has no content description.
            Icon(label.icon!!, null, Modifier.size(iconSize.dp))
            Spacer(Modifier.width(8.dp))
            Text(label.text)
        }
    }
}
