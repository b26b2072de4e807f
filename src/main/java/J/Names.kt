@file:Suppress("unused")

package J

import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// foundation selection 1.7.6 under shortened names.

// trips lambda
/** The factory that toggleable(value, enabled, role, onValueChange) hands to composed(). */
class c_2(
    private val value: Boolean,
    private val enabled: Boolean,
    private val role: Role?,
    private val onValueChange: (Boolean) -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        Modifier.toggleable(value, enabled = enabled, role = role, onValueChange = onValueChange)
}
