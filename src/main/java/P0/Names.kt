/*
 * Sets accessibility semantics: v_2.d writes a content description on a semantics receiver, and
 * h_2 turns a small Int into a Role.
 */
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

// trips lambda
/** Role(value), the value class's Int: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
fun h_2(value: Int): androidx.compose.ui.semantics.Role = when (value) {
    // The values are tried in order; 6, and every Int outside 0 to 5 including negatives, gives
    // DropdownList.
    0 -> androidx.compose.ui.semantics.Role.Button
    1 -> androidx.compose.ui.semantics.Role.Checkbox
    2 -> androidx.compose.ui.semantics.Role.Switch
    3 -> androidx.compose.ui.semantics.Role.RadioButton
    4 -> androidx.compose.ui.semantics.Role.Tab
    5 -> androidx.compose.ui.semantics.Role.Image
    else -> androidx.compose.ui.semantics.Role.DropdownList
}
