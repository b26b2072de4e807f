@file:Suppress("unused")

package P0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

typealias y_2 = SemanticsPropertyReceiver

/** SemanticsPropertiesKt. */
object v_2 {
    /** contentDescription = value */
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
